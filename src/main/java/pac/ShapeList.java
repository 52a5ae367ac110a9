package pac;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.Vector;

/**「描画データ」のListクラス<br> */
public final class ShapeList{
	private ShapeDataList data;
	private Vector<Shape> shapeList;
	private double minX = 0.0;
	private double minY = 0.0;
	private double maxX = 0.0;
	private double maxY = 0.0;
	/**minXを取得する。
	 * @return minX
	 */
	public double getMinX(){
		return this.minX;
	}
	/**minYを取得する。
	 * @return minY
	 */
	public double getMinY(){
		return this.minY;
	}
	/**maxXを取得する。
	 * @return maxX
	 */
	public double getMaxX(){
		return this.maxX;
	}
	/**maxYを取得する。
	 * @return maxY
	 */
	public double getMaxY(){
		return this.maxY;
	}
	/**Panelの点から数学の点に変換する(座標系は数学)
	 * @param minX 数学の点のX座標の最小値
	 * @param panelX Panelの点のX座標
	 * @param magnifying 拡大率
	 * @return 数学の点のX座標
	 */
	public static double toPointX(final double minX,final double panelX,final double magnifying){
		return panelX/magnifying+minX;
	}
	/**Panelの点から数学の点に変換する(座標系は数学)
	 * @param maxY 数学の点のY座標の最大値
	 * @param panelY Panelの点のY座標
	 * @param magnifying 拡大率
	 * @return 数学の点のY座標
	 */
	public static double toPointY(final double maxY,final double panelY,final double magnifying){
		return maxY-panelY/magnifying;
	}
	/**数学の点からPanelの点に変換する(座標系は数学)
	 * @param minX 数学の点のX座標の最小値
	 * @param pointX 数学の点のX座標
	 * @param magnifying 拡大率
	 * @return Panelの点のX座標
	 */
	public static double toPanelPointX(final double minX,final double pointX,final double magnifying){
		return (pointX-minX)*magnifying;
	}
	/**数学の点からPanelの点に変換する(座標系は数学)
	 * @param maxY 数学の点のY座標の最大値
	 * @param pointY 数学の点のY座標
	 * @param magnifying 拡大率
	 * @return Panelの点のY座標
	 */
	public static double toPanelPointY(final double maxY,final double pointY,final double magnifying){
		return (maxY-pointY)*magnifying;
	}
	
	private boolean flagCanvas_PreferredSize = false;
	/**CanvasのPreferredSizeを取得。<br>ただし、一度求められたあとはnullを返す
	 * @param magnifying 拡大率
	 * @return Canvasのサイズ nullのときもあり
	 */
	public Dimension getCanvas_PreferredSize(final double magnifying){
		if(this.flagCanvas_PreferredSize) return null;
		this.flagCanvas_PreferredSize = true;
		int x = (int)((this.maxX-this.minX)*magnifying); if(x<0) x=0;
		int y = (int)((this.maxY-this.minY)*magnifying); if(y<0) y=0;
		return new Dimension(x,y);
	}
	/**図形群の中から、要求のあるShapeを生成させる
	 * @param index 要求のあるShapeのindexNumber
	 */
	public void requestCreateShape(final int index){
		this.shapeList.elementAt(index).requestCreateShape();
		if(index==0) this.flagCanvas_PreferredSize=false; //「Canvas」を作り直すからCanvasのPreferredSizeも求め直すフラグ
	}
	/**全図形群の中から、要求のあるShapeを生成させる */
	public void requestCreateShapeAll(){
		for(int i=0;i<=this.shapeList.size()-1;i++) this.requestCreateShape(i);
	}
	/**当成員とShapeDataListから各Shapeの図形を生成する
	 * @param magnifying 拡大率
	 * @return エラーメッセージ null...エラーメッセージなし
	 */
	public String createShapes(final double magnifying){
		ShapeDoubleData doubleData = null;
		for(int i=0;i<=this.shapeList.size()-1;i++){
			doubleData = this.shapeList.elementAt(i).createShape(this.data.elementAt(i),magnifying,this.minX,this.minY,this.maxX,this.maxY);
			if(doubleData==null) continue;
			if(doubleData.message!=null) return doubleData.message; //エラーメッセージあり
			if(i==0){ //データが「Canvas」
				if(doubleData.coordinate.elementAt(1).x<=doubleData.coordinate.elementAt(0).x) return "キャンバスのＸ座標の最大値が最小値以下です。";
				if(doubleData.coordinate.elementAt(1).y<=doubleData.coordinate.elementAt(0).y) return "キャンバスのＹ座標の最大値が最小値以下です。";
				this.minX = doubleData.coordinate.elementAt(0).x;
				this.minY = doubleData.coordinate.elementAt(0).y;
				this.maxX = doubleData.coordinate.elementAt(1).x;
				this.maxY = doubleData.coordinate.elementAt(1).y;
			}
		}
		return null;
	}
	/**当成員とShapeDataListに基づいて、各Shapeを描画する
	 * @param g2d Graphics2Dインスタンスのクローン
	 * @param magnifying 拡大率
	 * @param index 選択されているShape(これは、カーソルを図形の内部に持っていくと選択される)
	 */
	public void draw(final Graphics2D g2d,final double magnifying,final int index){
		for(int i=0;i<=this.shapeList.size()-1;i++) this.shapeList.elementAt(i).draw(g2d,magnifying,i==index);
	}
	public int size(){
		return this.shapeList.size();
	}
	public void add(final ShapeData data){
		this.data.add(data,false);
		this.shapeList.add(new Shape());
	}
	public void add(final ShapeData data,boolean usename){
		this.data.add(data,usename);
		this.shapeList.add(new Shape());
	}
	public void remove(final int index){
		this.data.remove(index);
		this.shapeList.remove(index);
	}
	/**マウスカーソル位置に図形があるか ただし、ノード上であること
	 * @param cursorX マウスカーソル位置のX座標
	 * @param cursorY マウスカーソル位置のY座標
	 */
	public int[] isOnPoint(final double cursorX,final double cursorY){
		int[] result = new int[2];
		for(result[0]=this.shapeList.size()-1;0<=result[0];result[0]--){
			result[1] = this.shapeList.elementAt(result[0]).isOnPoint(cursorX,cursorY);
			if(result[1]!=-1) break;
		}
		return result;
	}
	/**マウスカーソル位置に図形があるか ただし、線上であること
	 * @param cursorX マウスカーソル位置のX座標
	 * @param cursorY マウスカーソル位置のY座標
	 */
	public int[] isOnLine(final double cursorX,final double cursorY){
		int[] result = new int[2];
		for(result[0]=this.shapeList.size()-1;0<=result[0];result[0]--){
			result[1] = this.shapeList.elementAt(result[0]).isOnLine(cursorX,cursorY);
			if(result[1]!=-1) break;
		}
		return result;
	}
	/**マウスカーソル位置に図形があるか ただし、塗り潰されている場合もある
	 * @param cursorX マウスカーソル位置のX座標
	 * @param cursorY マウスカーソル位置のY座標
	 */
	public Object[] isInShape(final int cursorX,final int cursorY){
		Object[] result = new Object[2];
		for(result[0]=this.shapeList.size()-1;0<=(Integer)result[0];result[0]=(Integer)result[0]-1){
			result[1] = this.shapeList.elementAt((Integer)result[0]).isInShape(cursorX,cursorY);
			if((Boolean)result[1]) break;
		}
		return result;
	}
	public ShapeList(final ShapeDataList data){
		this.data = data;
		this.shapeList = new Vector<Shape>();
		for(int i=0;i<=this.data.size()-1;i++) this.shapeList.add(new Shape());
	}
}
