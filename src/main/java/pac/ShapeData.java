/*
 * ShapeData holds one drawing shape as strings (coordinates, numbers, an expression, text)
 * together with option codes and line, paint and rotate style objects, and writes that shape out
 * as MetaPost commands or as lines of a script that builds shapes through
 * oExcel.ActiveSheet.Shapes. Both export methods first call getShapeDoubleData, which evaluates
 * every string with Cal into doubles; the first failure becomes an error message naming the shape,
 * and nothing is written for it. setCoordinate and move edit the stored coordinate strings in
 * place, and both refuse when a rotate angle fails to evaluate or evaluates to anything but 0.
 * copy builds a new instance with fresh arrays and calls copy on each non-null style or coordinate
 * object.
 */
package pac;

import java.awt.BasicStroke;
import java.awt.Color;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * 1つの図形のデータ
 *
 */
public final class ShapeData {
	//種類
	private int type;
	/**
	 * type is compared with the DefaultShapeData.TYPE_ constants to choose the branch taken in
	 * setCoordinate, move and both exports, and it is also used directly as an index into
	 * DefaultShapeData.STR and DefaultShapeData.STR_NUM, so it must lie inside those tables.
	 */
	public int getType(){
		return type;}
	public void setType(int type){
		this.type = type;}
	//名前
	private String name;
	public String getName(){
		return name;}
	public void setName(String name){
		this.name = name;}
	//座標データ
	private CoordinateData coordinate;
	/**
	 * Returns the stored object itself, not a copy; setCoordinate and move change it in place, so
	 * anyone holding this reference sees those edits at once.
	 */
	public CoordinateData getCoordinate(){
		return coordinate;}
	public void setCoordinate(CoordinateData coordinate){
		this.coordinate = coordinate;}
	//数データ
	private String[] num;
	/**
	 * Returns the stored array itself. setCoordinate writes angles into it for an arc.
	 */
	public String[] getNum(){
		return num;}
	public void setNum(String[] num){
		this.num = num;}
	//式データ
	private String[] fx;
	/**
	 * Only fx[0] is read: the function branches of both exports evaluate it once per sample x,
	 * passing x to Cal with the flag set to true.
	 */
	public String[] getFx(){
		return fx;}
	public void setFx(String[] fx){
		this.fx = fx;}
	//文字列データ
	private String[] text;
	/**
	 * Only text[0] is read, and both label exports paste it into the output without adding any
	 * quotes, so the string itself must already be in the form the target language expects.
	 */
	public String[] getText(){
		return text;}
	public void setText(String[] text){
		this.text = text;}
	//オプションデータ
	private int[] option;
	/**
	 * Only option[0] is read, as a label anchor code: MetaPost maps 1 to 7 onto top, urt, rt, lrt,
	 * bot, llft and lft and any other value onto ulft, while the script export uses the same codes
	 * to shift the label by its width and height.
	 */
	public int[] getOption(){
		return option;}
	public void setOption(int[] option){
		this.option = option;}
	//線スタイルデータ
	private LineData line;
	/**
	 * Style index 0 is the main line (or the canvas axes); indexes 1 and 2 are the two grid levels
	 * of a canvas, each with its own visibility, color and BasicStroke.
	 */
	public LineData getLine(){
		return line;}
	public void setLine(LineData line){
		this.line = line;}
	//塗りつぶしデータ
	private PaintData paint;
	/**
	 * Paint index 0 is the fill or, for labels, whether the label is shown at all; index 1 is used
	 * only by the canvas for its tick labels in the MetaPost export.
	 */
	public PaintData getPaint(){
		return paint;}
	public void setPaint(PaintData paint){
		this.paint = paint;}
	//回転データ
	private RotateData rotate;
	/**
	 * The rotate data holds angle, x and y as strings; getShapeDoubleData turns them into an angle
	 * in degrees and a center, and a nonzero angle blocks both setCoordinate and move.
	 */
	public RotateData getRotate(){
		return rotate;}
	public void setRotate(RotateData rotate){
		this.rotate = rotate;}
	/**
	 * コンストラクタ
	 *
	 * @param type 種類
	 * @param name 名前
	 * @param coordinate 座標データ
	 * @param num 数データ
	 * @param fx 式データ
	 * @param text 文字列データ
	 * @param option オプションデータ
	 * @param line 線スタイルデータ
	 * @param paint 塗りつぶしデータ
	 * @param rotate 回転データ
	 */
	public ShapeData(int type,
					 String name,
					 CoordinateData coordinate,
					 String[] num,
					 String[] fx,
					 String[] text,
					 int[] option,
					 LineData line,
					 PaintData paint,
					 RotateData rotate){
		// All arguments are stored exactly as passed, with no copying, so arrays handed in stay
		// shared with the caller; use copy to obtain an instance whose arrays are independent.
		this.type = type;
		this.name = name;
		this.coordinate = coordinate;
		this.num = num;
		this.fx = fx;
		this.text = text;
		this.option = option;
		this.line = line;
		this.paint = paint;
		this.rotate = rotate;}
	/**
	 * コンストラクタ
	 */
	public ShapeData(){}
	/**
	 * 文字列に変換します。
	 */
	@Override
	public String toString(){
		// The text produced here prefixes the error messages of both exports, so an out-of-range
		// type fails when an error is being reported rather than earlier.
		return
		"種類 : " + DefaultShapeData.STR[type] + ", " +
		"名前 : " + name;}
	/**
	 * 座標データを設定しようとします。
	 * @param s_x x座標の文字列
	 * @param s_y y座標の文字列
	 * @param which 左上の座標を0, 左下の座標を1, 右上の座標を2, 右下の座標を3, 左辺を4, 下辺を5, 右辺を6, 上辺を7とします。
					8, 9 は中心から見た点の角度を数データに設定します。
	 * @return 成功したかどうか
	 */
	public boolean setCoordinate(String s_x, String s_y, int which){
		//回転角度が0でないとき移動できない
		if(rotate != null){
			// The angle string is evaluated first; if it cannot be evaluated, or gives any value
			// but 0 such as "30", the method returns false before any coordinate is touched, so a
			// rotated shape keeps its coordinates unchanged.
			Cal m = new Cal(rotate.getAngle(), false, 0.0);
			if(m.getsucceeded() == false){
				return false;}
			if(m.getresult() != 0.0){
				return false;}}
		//外枠を持つ図形
		if(type == DefaultShapeData.TYPE_RECT || (type == DefaultShapeData.TYPE_ARC && which <= 7)){
			//入れ替え用の添字
			int[] indexX = new int[2]; indexX[1] = 1;
			// indexX[0] ends as the stored index of the left point and indexX[1] of the right one,
			// indexY[0] as that of the top point (larger y) and indexY[1] of the bottom one, so
			// which names a corner no matter in which order the two points were entered.
			int[] indexY = new int[2]; indexY[1] = 1;
			//よみこみ
			Cal m = new Cal(coordinate.getX(0), false, 0.0);
			if(m.getsucceeded() == false){
				return false;}
			// Example: stored x values "5" and "2" give n below m, so indexX becomes [1,0]; which
			// 0, the top-left corner, then writes s_x into point 1, which is the left point.
			Cal n = new Cal(coordinate.getX(1), false, 0.0);
			if(n.getsucceeded() == false){
				return false;}
			//x座標が小さい方を左とする
			if(n.getresult() < m.getresult()){
				//swap
				indexX[0] = 1; indexX[1] = 0;}
			//よみこみ
			m = new Cal(coordinate.getY(0), false, 0.0);
			// Any coordinate that fails to evaluate makes the method return false; since all four
			// reads come before the first write, a failure never leaves a half-updated rectangle.
			if(m.getsucceeded() == false){
				return false;}
			n = new Cal(coordinate.getY(1), false, 0.0);
			if(n.getsucceeded() == false){
				return false;}
			//y座標が大きい方を上とする
			if(m.getresult() < n.getresult()){
				//swap
				indexY[0] = 1; indexY[1] = 0;}
			// Both points are read before any write, so the corners come from the old values. For
			// a rectangle, a which above 7 writes nothing and still returns true.
			if(which == 0){
				coordinate.setX(s_x, indexX[0]);
				coordinate.setY(s_y, indexY[0]);}
			else if(which == 1){
				coordinate.setX(s_x, indexX[0]);
				coordinate.setY(s_y, indexY[1]);}
			else if(which == 2){
				coordinate.setX(s_x, indexX[1]);
				coordinate.setY(s_y, indexY[0]);}
			else if(which == 3){
				coordinate.setX(s_x, indexX[1]);
				coordinate.setY(s_y, indexY[1]);}
			else if(which == 4){
				// Which 4 to 7 move one edge only: the left and right edges take s_x, the bottom
				// and top edges take s_y, and the other argument is ignored entirely.
				coordinate.setX(s_x, indexX[0]);
			}
			else if(which == 5){
				coordinate.setY(s_y, indexY[1]);}
			else if(which == 6){
				coordinate.setX(s_x, indexX[1]);}
			else if(which == 7){
				coordinate.setY(s_y, indexY[0]);}}
		//角度の指定
		else if(type == DefaultShapeData.TYPE_ARC){
			// An arc with which 8 or 9: the center is the midpoint of the two stored points, and
			// the angle of the given point seen from it goes into num.
			Cal m = new Cal(coordinate.getX(0), false, 0.0);
			if(m.getsucceeded() == false){
				return false;}
			Cal n = new Cal(coordinate.getX(1), false, 0.0);	
			if(n.getsucceeded() == false){
				return false;}
			Cal p = new Cal(coordinate.getY(0), false, 0.0);
			if(p.getsucceeded() == false){
				return false;}
			Cal q = new Cal(coordinate.getY(1), false, 0.0);
			if(q.getsucceeded() == false){
				return false;}
			Point2 start = new Point2((m.getresult() + n.getresult()) / 2.0, (p.getresult() + q.getresult()) / 2.0);
			m = new Cal(s_x, false, 0.0);
			if(m.getsucceeded() == false){
				return false;}
			n = new Cal(s_y, false, 0.0);
			if(n.getsucceeded() == false){
				return false;}
			Point2 src = new Point2(m.getresult(), n.getresult());
			//中心から見た点srcの角度を計算します。
			double angle = Math.atan2(src.y - start.y, src.x - start.x) * 180.0 / Math.PI;
			// atan2 gives degrees between -180 and 180 counted from the positive x direction
			// toward positive y, and the cast truncates toward zero; with the center at (0,0) and
			// the point (0,5) this stores "90", while -45.9 would be stored as "-45". The value is
			// written into the num array that getNum hands out, which must have at least two
			// entries.
			if(which == 8){
				num[0] = Integer.toString((int)angle);}
			else if(which == 9){
				num[1] = Integer.toString((int)angle);}}
		//その他
		else{
			// Any other type uses which directly as the index of the point to overwrite, writing
			// both s_x and s_y there; no rotate check beyond the one above and no parsing of the
			// new values is done.
			coordinate.setX(s_x, which);
			coordinate.setY(s_y, which);}
		// True is returned whenever no evaluation failed, even when which matched no branch and
		// nothing was written.
		return true;}
	/**
	 * 図形の座標を移動します。
	 * @param amount_x x方向移動量
	 * @param amount_y y方向移動量
	 * @return 移動できたかどうか
	 */
	public boolean move(double amount_x, double amount_y){
		//チャート
		if(type == DefaultShapeData.TYPE_CANVAS){
			// A canvas is never moved; false tells the caller nothing changed.
			return false;}
		//回転角度
		if(rotate != null){
			// The same rotate rule as in setCoordinate: an angle that fails to evaluate or is
			// nonzero makes the move fail with all coordinates untouched.
			Cal m = new Cal(rotate.getAngle(), false, 0.0);
			if(m.getsucceeded() == false){
				return false;}
			if(m.getresult() != 0.0){
				return false;}}
		//移動できない
		if(coordinate == null){
			// Shapes without coordinate data cannot be moved, so false is returned.
			return false;}
		//x座標
		for(int i = 0; i <= coordinate.size() - 1; i ++){
			// Each coordinate string is treated as a prefix followed by a trailing signed number:
			// the scan walks back from the end to the last '+' or '-' and only that tail is
			// adjusted, so an expression in front of it is kept as text. Example: "a+3" moved by 2
			// gives last 1, tail "+3", d = 5, and the new string "a+5.0".
			String str = coordinate.getX(i);
			//後ろから最初の+か-を探す
			int last = str.length() - 1;
			while(last >= 0 &&
				  str.substring(last, last + 1).equals("+") == false &&
				  str.substring(last, last + 1).equals("-") == false){
				last --;}
			// When no sign is found, last becomes 0 so the whole string is tried as a number; "3"
			// moved by 2 becomes "5.0".
			if(last < 0){
				last = 0;}
			double d = 0.0;
			//小数が後ろにある場合のみ正常
			try{
				// Double.parseDouble accepts a leading sign, so tails such as "+3" or "-1.5" parse
				// directly.
				d = Double.parseDouble(str.substring(last, str.length()));}
			//数値として読めないとき
			catch(Exception ex){
				// When the tail is not a plain number, last is set past the end so the whole
				// string is kept and the amount is appended; "a*2" moved by 2 becomes "a*2+2.0".
				last = str.length();
				d = 0.0;}
			d += amount_x;
			//0以上になった
			if(0.0 <= d){
				//数値がはじめから指定されていなかった
				if(last == 0){
					// Reached when the string was a bare number or began with its only sign, so
					// the whole string is replaced; "-3" moved by 5 gives d = 2 and becomes "2.0".
					coordinate.setX("" + d, i);}
				//数値が指定されていた
				else{
					// The prefix before the old sign is kept and the new non-negative value
					// follows a '+', written in Java's double form such as "4.0".
					coordinate.setX(str.substring(0, last) + "+" + d, i);}}
			//マイナスになった
			else{
				// A negative result is written as '-' followed by its magnitude so no "+-" pair
				// appears; "a+3" moved by -5 gives d = -2 and becomes "a-2.0".
				coordinate.setX(str.substring(0, last) + "-" + (0.0 - d), i);}}
		//y座標
		for(int i = 0; i <= coordinate.size() - 1; i ++){
			// The y pass repeats the x rules exactly, using amount_y instead of amount_x.
			String str = coordinate.getY(i);
			//後ろから最初の+か-を探す
			int last = str.length() - 1;
			while(last >= 0 &&
				  str.substring(last, last + 1).equals("+") == false &&
				  str.substring(last, last + 1).equals("-") == false){
				last --;}
			if(last < 0){
				last = 0;}
			double d = 0.0;
			//小数が後ろにある場合のみ正常
			try{
				d = Double.parseDouble(str.substring(last, str.length()));}
			//数値として読めないとき
			catch(Exception ex){
				last = str.length();
				d = 0.0;}
			d += amount_y;
			//0以上になった
			if(0.0 <= d){
				//数値がはじめから指定されていなかった
				if(last == 0){
					coordinate.setY("" + d, i);}
				//数値が指定されていた
				else{
					coordinate.setY(str.substring(0, last) + "+" + d, i);}}
			//マイナスになった
			else{
				coordinate.setY(str.substring(0, last) + "-" + (0.0 - d), i);}}
		// Both passes have rewritten every point by now; the strings keep their prefixes but their
		// numbers take Java's double formatting.
		return true;}
	/**
	 * この図形の MetaPost での出力をします。
	 * @param pw ファイル
	 * @return 成功したときは null, 失敗したときはエラーメッセージを返します。
		(この図形のタイプまでは分かるようにします。)
	 */
	public String exportMetaPost(PrintWriter pw){
		// Everything is evaluated before any output, so a shape whose strings cannot be evaluated
		// writes nothing and just returns the message.
		ShapeDoubleData sdata = getShapeDoubleData(this);
		//計算に失敗した
		if(sdata.message != null){
			return sdata.message;}
		//チャート
		if(type == DefaultShapeData.TYPE_CANVAS){
			//x座標が小さい方を左,大きい方を右とする
			double left = sdata.coordinate.elementAt(0).x;
			//y座標が小さい方を下,大きい方を上とする
			double down = sdata.coordinate.elementAt(0).y;
			// Point 0 is used as the lower-left corner and point 1 as the upper-right one with no
			// sorting, point 2 holds the tick label spacing, and points 3 and 4 hold the spacing
			// for grid levels 1 and 2.
			double right = sdata.coordinate.elementAt(1).x;
			double up = sdata.coordinate.elementAt(1).y;
			//背景色
			if(paint.getVisible()[0] == true){
				// The pen is scaled to 0 before filling so the fill adds no outline width.
				pw.println("pickup pencircle scaled 0.0;");
				pw.println("fill(" +
					"(" + left + "u, " + down + "u)--" +
					"(" + left + "u, " + up + "u)--" +
					"(" + right + "u, " + up + "u)--" +
					"(" + right + "u, " + down + "u)--cycle) ");
				exportMetaPost_writeColor(paint.getColor()[0], pw);
				pw.println(";");}
			//目盛り
			for(int i = 2; i >= 1; i --){
				if(line.getVisible()[i] == true){
					pw.println("pickup pencircle scaled " + line.getStyle()[i].getLineWidth() + ";");
					// Grid level i takes its spacing from point i + 2: the x value spaces vertical
					// lines and the y value horizontal ones. A spacing of zero or below skips that
					// direction, which also keeps the while loops from running forever.
					double d_x = sdata.coordinate.elementAt(i + 2).x;
					if(0.0 < d_x){
						// Lines start one step from the origin and walk outward in each direction,
						// never at 0 itself, where the axes go. Example: left -3, right 5 and
						// spacing 2 give lines at -2, 2 and 4.
						double t = 0.0 - d_x;
						while(left <= t){
							pw.println("draw(" + "(" + t + "u, " + down + "u)--" + "(" + t + "u, " + up + "u)" + ") ");
							exportMetaPost_writeStyleDash(line.getStyle()[i], pw);
							exportMetaPost_writeColor(line.getColor()[i], pw);
							pw.println(";");
							t += 0.0 - d_x;}
						t = 0.0 + d_x;
						while(t <= right){
							pw.println("draw(" + "(" + t + "u, " + down + "u)--" + "(" + t + "u, " + up + "u)" + ") ");
							exportMetaPost_writeStyleDash(line.getStyle()[i], pw);
							exportMetaPost_writeColor(line.getColor()[i], pw);
							pw.println(";");
							t += 0.0 + d_x;}}
					double d_y = sdata.coordinate.elementAt(i + 2).y;
					if(0.0 < d_y){
						double t = 0.0 - d_y;
						while(down <= t){
							pw.println("draw(" + "(" + left + "u, " + t + "u)--" + "(" + right + "u, " + t + "u)" + ") ");
							exportMetaPost_writeStyleDash(line.getStyle()[i], pw);
							exportMetaPost_writeColor(line.getColor()[i], pw);
							pw.println(";");
							t += 0.0 - d_y;}
						t = 0.0 + d_y;
						while(t <= up){
							pw.println("draw(" + "(" + left + "u, " + t + "u)--" + "(" + right + "u, " + t + "u)" + ") ");
							exportMetaPost_writeStyleDash(line.getStyle()[i], pw);
							exportMetaPost_writeColor(line.getColor()[i], pw);
							pw.println(";");
							t += 0.0 + d_y;}}}}
			//軸
			if(line.getVisible()[0] == true){
				// The dd array holds two segments: x = 0 from down to up, then y = 0 from left to
				// right; both are written as given, whether or not 0 lies inside the canvas.
				pw.println("pickup pencircle scaled " + line.getStyle()[0].getLineWidth() + ";");
				double[] dd = {
					0.0, down, 0.0, up,
					left, 0.0, right, 0.0};
				for(int i = 0; i <= 1; i ++){
					pw.println("draw(" + "(" + dd[i * 4 + 0] + "u, " + dd[i * 4 + 1] + "u)--" + "(" + dd[i * 4 + 2] + "u, " + dd[i * 4 + 3] + "u)" + ") ");
					exportMetaPost_writeStyleDash(line.getStyle()[0], pw);
					exportMetaPost_writeColor(line.getColor()[0], pw);
					pw.println(";");}}
			//文字列
			if(paint.getVisible()[1] == true){
				// Tick labels use point 2's spacing, walk outward from the origin the same way as
				// the grid, and print the Java value of t, such as "2.0", as the label text.
				double d_x = sdata.coordinate.elementAt(2).x;
				double d_y = sdata.coordinate.elementAt(2).y;
				if(0.0 < d_x){
					double t = 0.0 - d_x;
					while(left <= t){
						// Each x tick label is anchored with llft at its point on the x axis, so
						// it sits below and to the left of that point.
						pw.println("label.llft(\"" + t + "\"," + "(" + t + "u, " + 0.0 + "u)" + ") ");
						exportMetaPost_writeColor(paint.getColor()[1], pw);
						pw.println(";");
						t += 0.0 - d_x;}
					t = 0.0 + d_x;
					while(t <= right){
						pw.println("label.llft(\"" + t + "\"," + "(" + t + "u, " + 0.0 + "u)" + ") ");
						exportMetaPost_writeColor(paint.getColor()[1], pw);
						pw.println(";");
						t += 0.0 + d_x;}}
				if(0.0 < d_y){
					double t = 0.0 - d_y;
					while(down <= t){
						pw.println("label.llft(\"" + t + "\"," + "(" + 0.0 + "u, " + t + "u)" + ") ");
						exportMetaPost_writeColor(paint.getColor()[1], pw);
						pw.println(";");
						t += 0.0 - d_y;}
					t = 0.0 + d_y;
					while(t <= up){
						pw.println("label.llft(\"" + t + "\"," + "(" + 0.0 + "u, " + t + "u)" + ") ");
						exportMetaPost_writeColor(paint.getColor()[1], pw);
						pw.println(";");
						t += 0.0 + d_y;}}
				// The origin gets a single "O" label instead of a numeric one.
				pw.println("label.llft(\"O\",(0.0u, 0.0u)) ");
				exportMetaPost_writeColor(paint.getColor()[1], pw);
				pw.println(";");}}
		//直線
		else if(type == DefaultShapeData.TYPE_LINE){
			//線
			if(line.getVisible()[0] == true){
				pw.println("pickup pencircle scaled " + line.getStyle()[0].getLineWidth() + ";");
				pw.println("draw(" +
					"(" + 
						sdata.coordinate.elementAt(0).x + "u" + ", " +
						sdata.coordinate.elementAt(0).y + "u" + ")--" +
					"(" + 
						sdata.coordinate.elementAt(1).x + "u" + ", " +
						sdata.coordinate.elementAt(1).y + "u" + ")" +
					") ");
				exportMetaPost_writeStyleDash(line.getStyle()[0], pw);
				// rotatedaround uses rotate[1] and rotate[2] as the center and rotate[0] as the
				// angle in degrees, so this branch reads the evaluated rotate data.
				pw.println("rotatedaround((" + sdata.rotate[1] + "u, "  + sdata.rotate[2] + "u), " + sdata.rotate[0] + ") ");
				exportMetaPost_writeColor(line.getColor()[0], pw);
				pw.println(";");}}
		//長方形
		else if(type == DefaultShapeData.TYPE_RECT){
			//背景色
			if(paint.getVisible()[0] == true){
				pw.println("pickup pencircle scaled 0.0;");
				// The four corners are built from the two points crossed in both orders, so the
				// rectangle is the same whichever way the points were stored, and cycle closes it.
				pw.println("fill(" +
					"(" + 
						sdata.coordinate.elementAt(0).x + "u" + ", " +
						sdata.coordinate.elementAt(0).y + "u" + ")--" +
					"(" + 
						sdata.coordinate.elementAt(0).x + "u" + ", " +
						sdata.coordinate.elementAt(1).y + "u" + ")--" +
					"(" + 
						sdata.coordinate.elementAt(1).x + "u" + ", " +
						sdata.coordinate.elementAt(1).y + "u" + ")--" +
					"(" + 
						sdata.coordinate.elementAt(1).x + "u" + ", " +
						sdata.coordinate.elementAt(0).y + "u" + ")--cycle" +
					") ");
				pw.println("rotatedaround((" + sdata.rotate[1] + "u, "  + sdata.rotate[2] + "u), " + sdata.rotate[0] + ") ");
				exportMetaPost_writeColor(paint.getColor()[0], pw);
				pw.println(";");}
			//線
			if(line.getVisible()[0] == true){
				pw.println("pickup pencircle scaled " + line.getStyle()[0].getLineWidth() + ";");
				pw.println("draw(" +
					"(" + 
						sdata.coordinate.elementAt(0).x + "u" + ", " +
						sdata.coordinate.elementAt(0).y + "u" + ")--" +
					"(" + 
						sdata.coordinate.elementAt(0).x + "u" + ", " +
						sdata.coordinate.elementAt(1).y + "u" + ")--" +
					"(" + 
						sdata.coordinate.elementAt(1).x + "u" + ", " +
						sdata.coordinate.elementAt(1).y + "u" + ")--" +
					"(" + 
						sdata.coordinate.elementAt(1).x + "u" + ", " +
						sdata.coordinate.elementAt(0).y + "u" + ")--cycle" +
					") ");
				exportMetaPost_writeStyleDash(line.getStyle()[0], pw);
				pw.println("rotatedaround((" + sdata.rotate[1] + "u, "  + sdata.rotate[2] + "u), " + sdata.rotate[0] + ") ");
				exportMetaPost_writeColor(line.getColor()[0], pw);
				pw.println(";");}}
		//多角形
		else if(type == DefaultShapeData.TYPE_POLYGON){
			//背景色
			if(paint.getVisible()[0] == true){
				pw.println("pickup pencircle scaled 0.0;");
				pw.print("fill(");
				// Every vertex is followed by "--" and the path ends with cycle, so the last
				// vertex joins back to the first without repeating it.
				for(int i = 0; i <= sdata.coordinate.size() - 1; i ++){
					pw.print("("+
					sdata.coordinate.elementAt(i).x + "u" + ", " +
					sdata.coordinate.elementAt(i).y + "u" + ")--");}
				pw.print("cycle");
				pw.println(") ");
				pw.println("rotatedaround((" + sdata.rotate[1] + "u, "  + sdata.rotate[2] + "u), " + sdata.rotate[0] + ") ");
				exportMetaPost_writeColor(paint.getColor()[0], pw);
				pw.println(";");}
			//線
			if(line.getVisible()[0] == true){
				pw.println("pickup pencircle scaled " + line.getStyle()[0].getLineWidth() + ";");
				pw.print("draw(");
				for(int i = 0; i <= sdata.coordinate.size() - 1; i ++){
					pw.print(
					"(" + 
						sdata.coordinate.elementAt(i).x + "u" + ", " +
						sdata.coordinate.elementAt(i).y + "u" + ")--");}
				pw.print("cycle");
				pw.println(") ");
				exportMetaPost_writeStyleDash(line.getStyle()[0], pw);
				pw.println("rotatedaround((" + sdata.rotate[1] + "u, "  + sdata.rotate[2] + "u), " + sdata.rotate[0] + ") ");
				exportMetaPost_writeColor(line.getColor()[0], pw);
				pw.println(";");}}
		//ベジェ曲線
		else if(type == DefaultShapeData.TYPE_CUBICCURVE){
			//背景色
			if(paint.getVisible()[0] == true){
				pw.println("pickup pencircle scaled 0.0;");
				// Point 0 is the start, points 1 and 2 the control points and point 3 the end; for
				// the fill, --cycle closes the curve with a straight edge from the end back to the
				// start.
				pw.println("fill(" +
					"(" + 
						sdata.coordinate.elementAt(0).x + "u" + ", " +
						sdata.coordinate.elementAt(0).y + "u" + ")" +
					"..controls" +
					"(" + 
						sdata.coordinate.elementAt(1).x + "u" + ", " +
						sdata.coordinate.elementAt(1).y + "u" + ") and " +
					"(" + 
						sdata.coordinate.elementAt(2).x + "u" + ", " +
						sdata.coordinate.elementAt(2).y + "u" + ")" +
					".." +
					"(" + 
						sdata.coordinate.elementAt(3).x + "u" + ", " +
						sdata.coordinate.elementAt(3).y + "u" + ")--cycle" +
					") ");
				pw.println("rotatedaround((" + sdata.rotate[1] + "u, "  + sdata.rotate[2] + "u), " + sdata.rotate[0] + ") ");
				exportMetaPost_writeColor(paint.getColor()[0], pw);
				pw.println(";");}
			//線
			if(line.getVisible()[0] == true){
				pw.println("pickup pencircle scaled " + line.getStyle()[0].getLineWidth() + ";");
				pw.println("draw(" +
					"(" + 
						sdata.coordinate.elementAt(0).x + "u" + ", " +
						sdata.coordinate.elementAt(0).y + "u" + ")" +
					"..controls" +
					"(" + 
						sdata.coordinate.elementAt(1).x + "u" + ", " +
						sdata.coordinate.elementAt(1).y + "u" + ") and " +
					"(" + 
						sdata.coordinate.elementAt(2).x + "u" + ", " +
						sdata.coordinate.elementAt(2).y + "u" + ")" +
					".." +
					"(" + 
						sdata.coordinate.elementAt(3).x + "u" + ", " +
						sdata.coordinate.elementAt(3).y + "u" + ")" +
					") ");
				exportMetaPost_writeStyleDash(line.getStyle()[0], pw);
				pw.println("rotatedaround((" + sdata.rotate[1] + "u, "  + sdata.rotate[2] + "u), " + sdata.rotate[0] + ") ");
				exportMetaPost_writeColor(line.getColor()[0], pw);
				pw.println(";");}}
		//関数
		else if(type == DefaultShapeData.TYPE_FUNCTION){
			//線
			if(line.getVisible()[0] == true){
				pw.println("pickup pencircle scaled " + line.getStyle()[0].getLineWidth() + ";");
				pw.print("draw(");
				// num[0] and num[1] are the x range and the step is 1.0, so num 0 to 3 samples x =
				// 0, 1, 2 and 3. The first sample must evaluate or an error message is returned;
				// later samples that fail are left out and their neighbours are joined by "..".
				double x = sdata.num.elementAt(0).doubleValue();
				Cal m = new Cal(fx[0], true, x);
				if(m.getsucceeded() == false){
					return toString() + " y = " + fx[0] + "で失敗しました。";}
				pw.print("(" + x + "u, " + m.getresult() + "u)");
				for(x = sdata.num.elementAt(0).doubleValue() + 1.0; x <= sdata.num.elementAt(1).doubleValue(); x += 1.0){
					m = new Cal(fx[0], true, x);
					if(m.getsucceeded() == true){
						pw.print(
						".." +
						"(" + 
							x + "u" + ", " +
							m.getresult() + "u)");}}
				pw.println(") ");
				exportMetaPost_writeStyleDash(line.getStyle()[0], pw);
				pw.println("rotatedaround((" + sdata.rotate[1] + "u, "  + sdata.rotate[2] + "u), " + sdata.rotate[0] + ") ");
				exportMetaPost_writeColor(line.getColor()[0], pw);
				pw.println(";");}}
		//文字列
		else if(type == DefaultShapeData.TYPE_LABEL){
			//文字列
			if(paint.getVisible()[0] == true){
				pw.print("label");
				// option[0] picks the anchor suffix; any value outside 1 to 7, including 0 or 8,
				// ends up as ulft.
				if(option[0] == 1){
					pw.print(".top");}
				else if(option[0] == 2){
					pw.print(".urt");}
				else if(option[0] == 3){
					pw.print(".rt");}
				else if(option[0] == 4){
					pw.print(".lrt");}
				else if(option[0] == 5){
					pw.print(".bot");}
				else if(option[0] == 6){
					pw.print(".llft");}
				else if(option[0] == 7){
					pw.print(".lft");}
				else{
					pw.print(".ulft");}
				// text[0] is written as it stands, followed by the evaluated position of point 0.
				pw.println("(" + 
					text[0] + "," +
					"(" + 
						sdata.coordinate.elementAt(0).x + "u" + ", " +
						sdata.coordinate.elementAt(0).y + "u" + ")" +
					") ");
				pw.println("rotatedaround((" + sdata.rotate[1] + "u, "  + sdata.rotate[2] + "u), " + sdata.rotate[0] + ") ");
				exportMetaPost_writeColor(paint.getColor()[0], pw);
				pw.println(";");}}
		//点
		else if(type == DefaultShapeData.TYPE_DOTLABEL){
			//文字列
			if(paint.getVisible()[0] == true){
				pw.print("dotlabel");
				// The dot label uses the same anchor codes as the plain label above.
				if(option[0] == 1){
					pw.print(".top");}
				else if(option[0] == 2){
					pw.print(".urt");}
				else if(option[0] == 3){
					pw.print(".rt");}
				else if(option[0] == 4){
					pw.print(".lrt");}
				else if(option[0] == 5){
					pw.print(".bot");}
				else if(option[0] == 6){
					pw.print(".llft");}
				else if(option[0] == 7){
					pw.print(".lft");}
				else{
					pw.print(".ulft");}
				pw.println("(" + 
					text[0] + "," +
					"(" + 
						sdata.coordinate.elementAt(0).x + "u" + ", " +
						sdata.coordinate.elementAt(0).y + "u" + ")" +
					") ");
				pw.println("rotatedaround((" + sdata.rotate[1] + "u, "  + sdata.rotate[2] + "u), " + sdata.rotate[0] + ") ");
				exportMetaPost_writeColor(paint.getColor()[0], pw);
				pw.println(";");}}
		//定義されていない
		else{
			// Types without a branch here, such as the arc, are reported as an error instead of being
			// skipped silently.
			return toString() + "は、 MetaPost へのエクスポートはできません。";}
		// Null means every visible part of this shape was written.
		return null;}
	/**
	 * この図形の Excel での出力をします。
	 * @param pw ファイル
	 * @return 成功したときは null, 失敗したときはエラーメッセージを返します。
		(この図形のタイプまでは分かるようにします。)
	 */
	public String exportExcel(PrintWriter pw){
		// sdata is freshly built by getShapeDoubleData, so the shifts and swaps made below change
		// only these numbers and never the stored coordinate strings.
		ShapeDoubleData sdata = getShapeDoubleData(this);
		//計算に失敗した
		if(sdata.message != null){
			return sdata.message;}
		//回転している図形は、回転前の中点を回転させた位置へ平行移動します。
		if(sdata.rotate != null && sdata.rotate[0] != 0.0){
			//回転させてない図形の位置の最大最小の x, y を取得します。
			double x_min = sdata.coordinate.elementAt(0).x;
			double y_min = sdata.coordinate.elementAt(0).y;
			double x_max = x_min;
			double y_max = y_min;
			for(int i = 0; i <= sdata.coordinate.size() - 1; i ++){
				if(sdata.coordinate.elementAt(i).x < x_min){
					x_min = sdata.coordinate.elementAt(i).x;}
				if(sdata.coordinate.elementAt(i).y < y_min){
					y_min = sdata.coordinate.elementAt(i).y;}
				if(x_max < sdata.coordinate.elementAt(i).x){
					x_max = sdata.coordinate.elementAt(i).x;}
				if(y_max < sdata.coordinate.elementAt(i).y){
					y_max = sdata.coordinate.elementAt(i).y;}}
			//回転させてない図形の位置の中点 p, q
			double p = (x_min + x_max) / 2.0;
			double q = (y_min + y_max) / 2.0;
			//pとqを回転させた先の点を求める
			Point2 t = Math2.rotate(p, q, sdata.rotate[0] * Math.PI / 180.0, sdata.rotate[1], sdata.rotate[2]);
			//相対移動 x, y
			double x = t.x - p;
			double y = t.y - q;
			//相対移動させます。
			for(int i = 0; i <= sdata.coordinate.size() - 1; i ++){
				sdata.coordinate.elementAt(i).x += x;
				sdata.coordinate.elementAt(i).y += y;}}
		//チャート
		if(type == DefaultShapeData.TYPE_CANVAS){
			// label_num is appended to each variable name, shape_<name>_<n>, so every generated
			// object gets its own variable; it is increased after each one. getName() is pasted
			// into these identifiers as it stands.
			int label_num = 0;
			//x座標が小さい方を左,大きい方を右とする
			double left = sdata.coordinate.elementAt(0).x;
			//y座標が小さい方を下,大きい方を上とする
			double down = sdata.coordinate.elementAt(0).y;
			double right = sdata.coordinate.elementAt(1).x;
			double up = sdata.coordinate.elementAt(1).y;
			//四角形を書き込む
			pw.println("var shape_" + getName() + "_" + label_num + " = oExcel.ActiveSheet.Shapes.AddShape(msoShapeRectangle, " +
				//左端のx座標
				"getX(" + sdata.coordinate.elementAt(0).x + "), " +
				//左上のy座標
				"getY(" + sdata.coordinate.elementAt(1).y + "), " +
				//幅
				"getX(" + sdata.coordinate.elementAt(1).x + ")" + " - " + "getX(" + sdata.coordinate.elementAt(0).x + "), " +
				//高さ
				"getY(" + sdata.coordinate.elementAt(0).y + ")" + " - " + "getY(" + sdata.coordinate.elementAt(1).y + "));");
			//背景色
			pw.print("shape_" + getName() + "_" + label_num + ".Fill.Visible = ");
			if(paint.getVisible()[0] == true){
				pw.println("msoTrue;");}
			else{
				pw.println("msoFalse;");}
			// The fill color is written even when the fill is hidden, so it survives if the fill
			// is turned on later in the sheet.
			pw.println("shape_" + getName() + "_" + label_num + ".Fill.ForeColor.RGB = RGB(" + paint.getColor()[0].getRed() + ", " + paint.getColor()[0].getGreen() + ", " + paint.getColor()[0].getBlue() + ");");
			label_num ++;
			//目盛り
			for(int i = 2; i >= 1; i --){
				// Unlike the MetaPost export, grid lines are always created here; the visibility
				// flag only sets Line.Visible on each one.
				double d_x = sdata.coordinate.elementAt(i + 2).x;
				if(0.0 < d_x){
					double t = 0.0 - d_x;
					while(left <= t){
						// Vertical grid lines run from up to down at each step t, in the same
						// outward order used in the MetaPost grid.
						pw.println("var shape_" + getName() + "_" + label_num + " = oExcel.ActiveSheet.Shapes.AddLine(" +
							//開始点x
							"getX(" + t + "), " +
							//開始点y
							"getY(" + up + "), " +
							//終了点x
							"getX(" + t + "), " +
							//終了点y
							"getY(" + down + "));");
						pw.print("shape_" + getName() + "_" + label_num + ".Line.Visible = ");
						if(line.getVisible()[i] == true){
							pw.println("msoTrue;");}
						else{
							pw.println("msoFalse;");}
						pw.println("shape_" + getName() + "_" + label_num + ".Line.ForeColor.RGB = RGB(" + line.getColor()[i].getRed() + ", " + line.getColor()[i].getGreen() + ", " + line.getColor()[i].getBlue() + ");");
						pw.println("shape_" + getName() + "_" + label_num + ".Line.Weight = " + line.getStyle()[i].getLineWidth() + ";");
						label_num ++;
						t += 0.0 - d_x;}
					t = 0.0 + d_x;
					while(t <= right){
						pw.println("var shape_" + getName() + "_" + label_num + " = oExcel.ActiveSheet.Shapes.AddLine(" +
							//開始点x
							"getX(" + t + "), " +
							//開始点y
							"getY(" + up + "), " +
							//終了点x
							"getX(" + t + "), " +
							//終了点y
							"getY(" + down + "));");
						pw.print("shape_" + getName() + "_" + label_num + ".Line.Visible = ");
						if(line.getVisible()[i] == true){
							pw.println("msoTrue;");}
						else{
							pw.println("msoFalse;");}
						pw.println("shape_" + getName() + "_" + label_num + ".Line.ForeColor.RGB = RGB(" + line.getColor()[i].getRed() + ", " + line.getColor()[i].getGreen() + ", " + line.getColor()[i].getBlue() + ");");
						pw.println("shape_" + getName() + "_" + label_num + ".Line.Weight = " + line.getStyle()[i].getLineWidth() + ";");
						label_num ++;
						t += 0.0 + d_x;}}
				double d_y = sdata.coordinate.elementAt(i + 2).y;
				if(0.0 < d_y){
					double t = 0.0 - d_y;
					while(down <= t){
						pw.println("var shape_" + getName() + "_" + label_num + " = oExcel.ActiveSheet.Shapes.AddLine(" +
							//開始点x
							"getX(" + left + "), " +
							//開始点y
							"getY(" + t + "), " +
							//終了点x
							"getX(" + right + "), " +
							//終了点y
							"getY(" + t + "));");
						pw.print("shape_" + getName() + "_" + label_num + ".Line.Visible = ");
						if(line.getVisible()[i] == true){
							pw.println("msoTrue;");}
						else{
							pw.println("msoFalse;");}
						pw.println("shape_" + getName() + "_" + label_num + ".Line.ForeColor.RGB = RGB(" + line.getColor()[i].getRed() + ", " + line.getColor()[i].getGreen() + ", " + line.getColor()[i].getBlue() + ");");
						pw.println("shape_" + getName() + "_" + label_num + ".Line.Weight = " + line.getStyle()[i].getLineWidth() + ";");
						label_num ++;
						t += 0.0 - d_y;}
					t = 0.0 + d_y;
					while(t <= up){
						pw.println("var shape_" + getName() + "_" + label_num + " = oExcel.ActiveSheet.Shapes.AddLine(" +
							//開始点x
							"getX(" + left + "), " +
							//開始点y
							"getY(" + t + "), " +
							//終了点x
							"getX(" + right + "), " +
							//終了点y
							"getY(" + t + "));");
						pw.print("shape_" + getName() + "_" + label_num + ".Line.Visible = ");
						if(line.getVisible()[i] == true){
							pw.println("msoTrue;");}
						else{
							pw.println("msoFalse;");}
						pw.println("shape_" + getName() + "_" + label_num + ".Line.ForeColor.RGB = RGB(" + line.getColor()[i].getRed() + ", " + line.getColor()[i].getGreen() + ", " + line.getColor()[i].getBlue() + ");");
						pw.println("shape_" + getName() + "_" + label_num + ".Line.Weight = " + line.getStyle()[i].getLineWidth() + ";");
						label_num ++;
						t += 0.0 + d_y;}}}
			//軸
			pw.println("var shape_" + getName() + "_" + label_num + " = oExcel.ActiveSheet.Shapes.AddLine(" +
				//開始点x
				"getX(" + 0.0 + "), " +
				//開始点y
				"getY(" + up + "), " +
				//終了点x
				"getX(" + 0.0 + "), " +
				//終了点y
				"getY(" + down + "));");
			pw.print("shape_" + getName() + "_" + label_num + ".Line.Visible = ");
			if(line.getVisible()[0] == true){
				pw.println("msoTrue;");}
			else{
				pw.println("msoFalse;");}
			pw.println("shape_" + getName() + "_" + label_num + ".Line.ForeColor.RGB = RGB(" + line.getColor()[0].getRed() + ", " + line.getColor()[0].getGreen() + ", " + line.getColor()[0].getBlue() + ");");
			pw.println("shape_" + getName() + "_" + label_num + ".Line.Weight = " + line.getStyle()[0].getLineWidth() + ";");
			label_num ++;
			pw.println("var shape_" + getName() + "_" + label_num + " = oExcel.ActiveSheet.Shapes.AddLine(" +
				//開始点x
				"getX(" + left + "), " +
				//開始点y
				"getY(" + 0.0 + "), " +
				//終了点x
				"getX(" + right + "), " +
				//終了点y
				"getY(" + 0.0 + "));");
			pw.print("shape_" + getName() + "_" + label_num + ".Line.Visible = ");
			if(line.getVisible()[0] == true){
				pw.println("msoTrue;");}
			else{
				pw.println("msoFalse;");}
			pw.println("shape_" + getName() + "_" + label_num + ".Line.ForeColor.RGB = RGB(" + line.getColor()[0].getRed() + ", " + line.getColor()[0].getGreen() + ", " + line.getColor()[0].getBlue() + ");");
			pw.println("shape_" + getName() + "_" + label_num + ".Line.Weight = " + line.getStyle()[0].getLineWidth() + ";");
			label_num ++;
			//x座標の目盛り
			double d_x = sdata.coordinate.elementAt(2).x;
			if(0.0 < d_x){
				double t = 0.0 - d_x;
				while(left <= t){
					pw.println("var shape_" + getName() + "_" + label_num + " = oExcel.ActiveSheet.Shapes.AddLabel(msoTextOrientationHorizontal, " +
						//左位置x
						"getX(" + t + "), " +
						//上位置y
						"getY(" + 0.0 + "), " + 
						//横幅
						"0.0, " +
						//高さ
						"0.0);");
					//自動調節
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.AutoSize = msoTrue;");
					//文字列
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Text = " + t + ";");
					//フォント名
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.Name = fontName;");
					//フォントスタイル
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.FontStyle = fontStyle;");
					//サイズ
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.Size = fontSize;");
					//幅の分だけ左へ移動
					pw.println("shape_" + getName() + "_" + label_num + ".IncrementLeft(" + "0.0 - shape_" + getName() + "_" + label_num + ".Width);");
					label_num ++;
					t += 0.0 - d_x;}
				t = 0.0 + d_x;
				while(t <= right){
					pw.println("var shape_" + getName() + "_" + label_num + " = oExcel.ActiveSheet.Shapes.AddLabel(msoTextOrientationHorizontal, " +
						//左位置x
						"getX(" + t + "), " +
						//上位置y
						"getY(" + 0.0 + "), " + 
						//横幅
						"0.0, " +
						//高さ
						"0.0);");
					//自動調節
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.AutoSize = msoTrue;");
					//文字列
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Text = " + t + ";");
					//フォント名
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.Name = fontName;");
					//フォントスタイル
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.FontStyle = fontStyle;");
					//サイズ
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.Size = fontSize;");
					//幅の分だけ左へ移動
					pw.println("shape_" + getName() + "_" + label_num + ".IncrementLeft(" + "0.0 - shape_" + getName() + "_" + label_num + ".Width);");
					label_num ++;
					t += 0.0 + d_x;}}
			double d_y = sdata.coordinate.elementAt(2).y;
			if(0.0 < d_y){
				//y座標の目盛り
				double t = 0.0 - d_y;
				while(down <= t){
					pw.println("var shape_" + getName() + "_" + label_num + " = oExcel.ActiveSheet.Shapes.AddLabel(msoTextOrientationHorizontal, " +
						//左位置x
						"getX(" + 0.0 + "), " +
						//上位置y
						"getY(" + t + "), " + 
						//横幅
						"0.0, " +
						//高さ
						"0.0);");
					//自動調節
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.AutoSize = msoTrue;");
					//文字列
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Text = " + t + ";");
					//フォント名
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.Name = fontName;");
					//フォントスタイル
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.FontStyle = fontStyle;");
					//サイズ
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.Size = fontSize;");
					//幅の分だけ左へ移動
					pw.println("shape_" + getName() + "_" + label_num + ".IncrementLeft(" + "0.0 - shape_" + getName() + "_" + label_num + ".Width);");
					label_num ++;
					t += 0.0 - d_y;}
				t = 0.0 + d_y;
				while(t <= up){
					pw.println("var shape_" + getName() + "_" + label_num + " = oExcel.ActiveSheet.Shapes.AddLabel(msoTextOrientationHorizontal, " +
						//左位置x
						"getX(" + 0.0 + "), " +
						//上位置y
						"getY(" + t + "), " + 
						//横幅
						"0.0, " +
						//高さ
						"0.0);");
					//自動調節
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.AutoSize = msoTrue;");
					//文字列
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Text = " + t + ";");
					//フォント名
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.Name = fontName;");
					//フォントスタイル
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.FontStyle = fontStyle;");
					//サイズ
					pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.Size = fontSize;");
					//幅の分だけ左へ移動
					pw.println("shape_" + getName() + "_" + label_num + ".IncrementLeft(" + "0.0 - shape_" + getName() + "_" + label_num + ".Width);");
					label_num ++;
					t += 0.0 + d_y;}}
			//原点
			pw.println("var shape_" + getName() + "_" + label_num + " = oExcel.ActiveSheet.Shapes.AddLabel(msoTextOrientationHorizontal, " +
				//左位置x
				"getX(" + 0.0 + "), " +
				//上位置y
				"getY(" + 0.0 + "), " + 
				//横幅
				"0.0, " +
				//高さ
				"0.0);");
			//自動調節
			pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.AutoSize = msoTrue;");
			//文字列
			pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Text = " + "\"" + "O" + "\"" + ";");
			//フォント名
			pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.Name = fontName;");
			//フォントスタイル
			pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.FontStyle = fontStyle;");
			//サイズ
			pw.println("shape_" + getName() + "_" + label_num + ".TextFrame.Characters().Font.Size = fontSize;");
			//幅の分だけ左へ移動
			pw.println("shape_" + getName() + "_" + label_num + ".IncrementLeft(" + "0.0 - shape_" + getName() + "_" + label_num + ".Width);");
			label_num ++;}
		//直線
		else if(type == DefaultShapeData.TYPE_LINE){
			// The two points are reordered so point 0 is left and top; the flip flags remember
			// each swap so the shape can be flipped back. Example: (4,1) to (1,3) swaps x to give
			// (1,1), (4,3) with flip_h, then y to give (1,3), (4,1) with flip_v.
			boolean flip_h = false;
			boolean flip_v = false;
			//左端のx座標
			if(sdata.coordinate.elementAt(1).x < sdata.coordinate.elementAt(0).x){
				double swap = sdata.coordinate.elementAt(0).x;
				sdata.coordinate.elementAt(0).x = sdata.coordinate.elementAt(1).x;
				sdata.coordinate.elementAt(1).x = swap;
				//左右を入れ替えたら反転しておく
				flip_h = true;}
			//上端のy座標
			if(sdata.coordinate.elementAt(1).y > sdata.coordinate.elementAt(0).y){
				double swap = sdata.coordinate.elementAt(0).y;
				sdata.coordinate.elementAt(0).y = sdata.coordinate.elementAt(1).y;
				sdata.coordinate.elementAt(1).y = swap;
				//上下を入れ替えたら反転しておく
				flip_v = true;}
			//線を書き込む
			pw.println("var shape_" + getName() + " = oExcel.ActiveSheet.Shapes.AddLine(" +
				//開始点x
				"getX(" + sdata.coordinate.elementAt(0).x + "), " +
				//開始点y
				"getY(" + sdata.coordinate.elementAt(0).y + "), " +
				//終了点x
				"getX(" + sdata.coordinate.elementAt(1).x + "), " +
				//終了点y
				"getY(" + sdata.coordinate.elementAt(1).y + "));");
			//反転
			if(flip_h == true){
				pw.println("shape_" + getName() + ".Flip(msoFlipHorizontal);");}
			if(flip_v == true){
				pw.println("shape_" + getName() + ".Flip(msoFlipVertical);");}
			//線が見えるかどうか
			pw.print("shape_" + getName() + ".Line.Visible = ");
			if(line.getVisible()[0] == true){
				pw.println("msoTrue;");}
			else{
				pw.println("msoFalse;");}
			//線の色
			pw.println("shape_" + getName() + ".Line.ForeColor.RGB = RGB(" + line.getColor()[0].getRed() + ", " + line.getColor()[0].getGreen() + ", " + line.getColor()[0].getBlue() + ");");
			//線の太さ
			pw.println("shape_" + getName() + ".Line.Weight = " + line.getStyle()[0].getLineWidth() + ";");
			//回転
			if(sdata.rotate != null && sdata.rotate[0] != 0.0){
				// Rotation gets the negated angle; the shape was already shifted above, so the
				// turn starts from the moved center.
				pw.println("shape_" + getName() + ".Rotation = " + (0.0 - sdata.rotate[0]) + ";");}}
		//長方形
		else if(type == DefaultShapeData.TYPE_RECT){
			//左端のx座標
			if(sdata.coordinate.elementAt(1).x < sdata.coordinate.elementAt(0).x){
				double swap = sdata.coordinate.elementAt(0).x;
				sdata.coordinate.elementAt(0).x = sdata.coordinate.elementAt(1).x;
				sdata.coordinate.elementAt(1).x = swap;}
			//上端のy座標
			if(sdata.coordinate.elementAt(1).y > sdata.coordinate.elementAt(0).y){
				double swap = sdata.coordinate.elementAt(0).y;
				sdata.coordinate.elementAt(0).y = sdata.coordinate.elementAt(1).y;
				sdata.coordinate.elementAt(1).y = swap;}
			//四角形を書き込む
			pw.println("var shape_" + getName() + " = oExcel.ActiveSheet.Shapes.AddShape(msoShapeRectangle, " +
				//左端のx座標
				"getX(" + sdata.coordinate.elementAt(0).x + "), " +
				//左上のy座標
				"getY(" + sdata.coordinate.elementAt(0).y + "), " +
				//幅
				"getX(" + sdata.coordinate.elementAt(1).x + ") - getX(" + sdata.coordinate.elementAt(0).x +"), " +
				//高さ
				"getY(" + sdata.coordinate.elementAt(1).y + ") - getY(" + sdata.coordinate.elementAt(0).y + "));");
			//背景色
			pw.print("shape_" + getName() + ".Fill.Visible = ");
			if(paint.getVisible()[0] == true){
				pw.println("msoTrue;");}
			else{
				pw.println("msoFalse;");}
			pw.println("shape_" + getName() + ".Fill.ForeColor.RGB = RGB(" + paint.getColor()[0].getRed() + ", " + paint.getColor()[0].getGreen() + ", " + paint.getColor()[0].getBlue() + ");");
			//線が見えるかどうか
			pw.print("shape_" + getName() + ".Line.Visible = ");
			if(line.getVisible()[0] == true){
				pw.println("msoTrue;");}
			else{
				pw.println("msoFalse;");}
			//線の色
			pw.println("shape_" + getName() + ".Line.ForeColor.RGB = RGB(" + line.getColor()[0].getRed() + ", " + line.getColor()[0].getGreen() + ", " + line.getColor()[0].getBlue() + ");");
			//線の太さ
			pw.println("shape_" + getName() + ".Line.Weight = " + line.getStyle()[0].getLineWidth() + ";");
			//回転
			if(sdata.rotate != null && sdata.rotate[0] != 0.0){
				pw.println("shape_" + getName() + ".Rotation = " + (0.0 - sdata.rotate[0]) + ";");}}
		//多角形
		else if(type == DefaultShapeData.TYPE_POLYGON){
			//始点から始める
			pw.println("freeformbuilder = oExcel.ActiveSheet.Shapes.BuildFreeform(msoEditingAuto, getX(" + sdata.coordinate.elementAt(0).x + "), " + "getY(" + sdata.coordinate.elementAt(0).y + "));");
			//点を追加する
			for(int i = 1; i <= sdata.coordinate.size() -1; i ++){
				pw.println("freeformbuilder.AddNodes(msoSegmentLine, msoEditingAuto, getX(" + sdata.coordinate.elementAt(i).x + "), " + "getY(" + sdata.coordinate.elementAt(i).y + "));");}
			//始点にもどる
			pw.println("freeformbuilder.AddNodes(msoSegmentLine, msoEditingAuto, getX(" + sdata.coordinate.elementAt(0).x + "), " + "getY(" + sdata.coordinate.elementAt(0).y + "));");
			// freeformbuilder is assigned without var, so each polygon or function shape reuses
			// the same script variable; the shape is taken from it at once.
			pw.println("var shape_" + getName() + " = freeformbuilder.ConvertToShape();");
			//背景色
			pw.print("shape_" + getName() + ".Fill.Visible = ");
			if(paint.getVisible()[0] == true){
				pw.println("msoTrue;");}
			else{
				pw.println("msoFalse;");}
			pw.println("shape_" + getName() + ".Fill.ForeColor.RGB = RGB(" + paint.getColor()[0].getRed() + ", " + paint.getColor()[0].getGreen() + ", " + paint.getColor()[0].getBlue() + ");");
			//線が見えるかどうか
			pw.print("shape_" + getName() + ".Line.Visible = ");
			if(line.getVisible()[0] == true){
				pw.println("msoTrue;");}
			else{
				pw.println("msoFalse;");}
			//線の色
			pw.println("shape_" + getName() + ".Line.ForeColor.RGB = RGB(" + line.getColor()[0].getRed() + ", " + line.getColor()[0].getGreen() + ", " + line.getColor()[0].getBlue() + ");");
			//線の太さ
			pw.println("shape_" + getName() + ".Line.Weight = " + line.getStyle()[0].getLineWidth() + ";");
			//回転
			if(sdata.rotate != null && sdata.rotate[0] != 0.0){
				pw.println("shape_" + getName() + ".Rotation = " + (0.0 - sdata.rotate[0]) + ";");}}
		//ベジェ曲線
		else if(type == DefaultShapeData.TYPE_CUBICCURVE){
			// Only the end points 0 and 3 are sorted and flagged, exactly as for the line; the
			// control points 1 and 2 are written unchanged as node positions.
			boolean flip_h = false;
			boolean flip_v = false;
			//左端のx座標
			if(sdata.coordinate.elementAt(3).x < sdata.coordinate.elementAt(0).x){
				double swap = sdata.coordinate.elementAt(0).x;
				sdata.coordinate.elementAt(0).x = sdata.coordinate.elementAt(3).x;
				sdata.coordinate.elementAt(3).x = swap;
				//左右を入れ替えたら反転しておく
				flip_h = true;}
			//上端のy座標
			if(sdata.coordinate.elementAt(3).y > sdata.coordinate.elementAt(0).y){
				double swap = sdata.coordinate.elementAt(0).y;
				sdata.coordinate.elementAt(0).y = sdata.coordinate.elementAt(3).y;
				sdata.coordinate.elementAt(3).y = swap;
				//上下を入れ替えたら反転しておく
				flip_v = true;}
			//直線を書き込む
			pw.println("var shape_" + getName() + " = oExcel.ActiveSheet.Shapes.AddLine(" +
				//開始点x
				"getX(" + sdata.coordinate.elementAt(0).x + "), " +
				//開始点y
				"getY(" + sdata.coordinate.elementAt(0).y + "), " +
				//終了点x
				"getX(" + sdata.coordinate.elementAt(3).x + "), " +
				//終了点y
				"getY(" + sdata.coordinate.elementAt(3).y + "));");
			//反転
			if(flip_h == true){
				pw.println("shape_" + getName() + ".Flip(msoFlipHorizontal);");}
			if(flip_v == true){
				pw.println("shape_" + getName() + ".Flip(msoFlipVertical);");}
			//ベジェ曲線にする
			pw.println("shape_" + getName() + ".Nodes.SetEditingType(1, msoEditingSymmetric);");
			pw.println("shape_" + getName() + ".Nodes.SetEditingType(4, msoEditingSymmetric);");
			//位置修正
			pw.println("shape_" + getName() + ".Nodes.SetPosition(2, " +
				//x座標
				"getX(" + sdata.coordinate.elementAt(1).x + "), " +
				//y座標
				"getY(" + sdata.coordinate.elementAt(1).y + "));");
			pw.println("shape_" + getName() + ".Nodes.SetPosition(3, " +
				//x座標
				"getX(" + sdata.coordinate.elementAt(2).x + "), " +
				//y座標
				"getY(" + sdata.coordinate.elementAt(2).y + "));");
			//背景色
			pw.print("shape_" + getName() + ".Fill.Visible = ");
			if(paint.getVisible()[0] == true){
				pw.println("msoTrue;");}
			else{
				pw.println("msoFalse;");}
			pw.println("shape_" + getName() + ".Fill.ForeColor.RGB = RGB(" + paint.getColor()[0].getRed() + ", " + paint.getColor()[0].getGreen() + ", " + paint.getColor()[0].getBlue() + ");");
			//線が見えるかどうか
			pw.print("shape_" + getName() + ".Line.Visible = ");
			if(line.getVisible()[0] == true){
				pw.println("msoTrue;");}
			else{
				pw.println("msoFalse;");}
			//線の色
			pw.println("shape_" + getName() + ".Line.ForeColor.RGB = RGB(" + line.getColor()[0].getRed() + ", " + line.getColor()[0].getGreen() + ", " + line.getColor()[0].getBlue() + ");");
			//線の太さ
			pw.println("shape_" + getName() + ".Line.Weight = " + line.getStyle()[0].getLineWidth() + ";");
			//回転
			if(sdata.rotate != null && sdata.rotate[0] != 0.0){
				pw.println("shape_" + getName() + ".Rotation = " + (0.0 - sdata.rotate[0]) + ";");}}
		//関数
		else if(type == DefaultShapeData.TYPE_FUNCTION){
			//曲線を追加します。
			Vector<Point2> points = new Vector<Point2>();
			// Sampling steps by 0.1 while x stays below num[1], then always adds num[1] itself;
			// range 0 to 0.35 gives x about 0, 0.1, 0.2 and 0.3, and then 0.35. Samples that fail
			// to evaluate are skipped.
			double interval = 0.1;
			for(double x = sdata.num.elementAt(0).doubleValue(); x < sdata.num.elementAt(1).doubleValue(); x += interval){
				Cal m = new Cal(fx[0], true, x);
				if(m.getsucceeded() == true){
					points.add(new Point2(x, m.getresult()));}}
			{
				double x = sdata.num.elementAt(1).doubleValue();
				Cal m = new Cal(fx[0], true, x);
				if(m.getsucceeded() == true){
					points.add(new Point2(x, m.getresult()));}}
			//2点以上ないと表示できない
			if(2 <= points.size()){
				//始点から始める
				pw.println("freeformbuilder = oExcel.ActiveSheet.Shapes.BuildFreeform(msoEditingAuto, getX(" + points.elementAt(0).x + "), " + "getY(" + points.elementAt(0).y + "));");
				//点を追加する
				for(int i = 1; i <= points.size() -1; i ++){
					// With fewer than two evaluated points nothing at all is written and the
					// method still returns null; the freeform is left open, so no closing node is
					// added.
					pw.println("freeformbuilder.AddNodes(msoSegmentLine, msoEditingAuto, getX(" + points.elementAt(i).x + "), " + "getY(" + points.elementAt(i).y + "));");}
				//閉じない
				pw.println("var shape_" + getName() + " = freeformbuilder.ConvertToShape();");
				//線が見えるかどうか
				pw.print("shape_" + getName() + ".Line.Visible = ");
				if(line.getVisible()[0] == true){
					pw.println("msoTrue;");}
				else{
					pw.println("msoFalse;");}
				//線の色
				pw.println("shape_" + getName() + ".Line.ForeColor.RGB = RGB(" + line.getColor()[0].getRed() + ", " + line.getColor()[0].getGreen() + ", " + line.getColor()[0].getBlue() + ");");
				//線の太さ
				pw.println("shape_" + getName() + ".Line.Weight = " + line.getStyle()[0].getLineWidth() + ";");
				//回転
				if(sdata.rotate != null && sdata.rotate[0] != 0.0){
					pw.println("shape_" + getName() + ".Rotation = " + (0.0 - sdata.rotate[0]) + ";");}}}
		//文字列
		else if(type == DefaultShapeData.TYPE_LABEL){
			// A hidden label writes nothing at all.
			if(paint.getVisible()[0] == true){
				//文字列を書き込む
				pw.println("var shape_" + getName() + " = oExcel.ActiveSheet.Shapes.AddLabel(msoTextOrientationHorizontal, " +
					//左位置x
					"getX(" + sdata.coordinate.elementAt(0).x + "), " +
					//上位置y
					"getY(" + sdata.coordinate.elementAt(0).y + "), " + 
					//横幅
					"0.0, " +
					//高さ
					"0.0);");
				//自動調節
				pw.println("shape_" + getName() + ".TextFrame.AutoSize = msoTrue;");
				//文字列
				pw.println("shape_" + getName() + ".TextFrame.Characters().Text = " + text[0] + ";");
				//フォント名
				pw.println("shape_" + getName() + ".TextFrame.Characters().Font.Name = fontName;");
				//フォントスタイル
				pw.println("shape_" + getName() + ".TextFrame.Characters().Font.FontStyle = fontStyle;");
				//サイズ
				pw.println("shape_" + getName() + ".TextFrame.Characters().Font.Size = fontSize;");
				//横方向の位置合わせ
				if(option[0] == 8 || option[0] == 7 || option[0] == 6){
					// Codes 8, 7 and 6 (upper-left, left, lower-left) move the label left by its
					// full width so its right edge meets the point; codes 1 and 5 (top, bottom)
					// center it; all other codes leave its left edge at the point.
					pw.println("shape_" + getName() + ".IncrementLeft(" + "0.0 - shape_" + getName() + ".Width);");}
				else if(option[0] == 1 || option[0] == 5){
					pw.println("shape_" + getName() + ".IncrementLeft(" + "0.0 - shape_" + getName() + ".Width / 2.0);");}
				//縦方向の位置合わせ
				if(option[0] == 8 || option[0] == 1 || option[0] == 2){
					// Codes 8, 1 and 2 move the label up by its height so its bottom meets the
					// point, codes 7 and 3 center it vertically, and all other codes keep its top
					// at the point.
					pw.println("shape_" + getName() + ".IncrementTop(" + "0.0 - shape_" + getName() + ".Height);");}
				else if(option[0] == 7 || option[0] == 3){
					pw.println("shape_" + getName() + ".IncrementTop(" + "0.0 - shape_" + getName() + ".Height / 2.0);");}}}
		//定義されていない
		else{
			// Types without a branch here, including the dot label that exportMetaPost does
			// handle, get an error message naming the shape.
			return toString() + "は、 Excel へのエクスポートはできません。";}
		return null;}
	/**
	 * 破線の設定を出力します。破線でないときは何も出力しません。
	 * @param stl BasicStroke
	 * @param pw ファイル
	 */
	private void exportMetaPost_writeStyleDash(BasicStroke stl, PrintWriter pw){
		// A solid stroke has no dash array, so nothing is written for it.
		if(stl.getDashArray() != null){
			float[] dash = stl.getDashArray();
			//要素数が奇数のときは2周分並べて on と off の数をそろえる
			if(dash.length % 2 == 1){
				float[] doubled = new float[dash.length * 2];
				for(int i = 0; i <= doubled.length - 1; i ++){
					doubled[i] = dash[i % dash.length];}
				dash = doubled;}
			//各区間の開始位置
			float[] starts = new float[dash.length];
			// For a doubled pattern [4,2,1,4,2,1] the starts become 0, 4, 6, 7, 11, 13, and period
			// ends as the full length 14.
			float period = 0;
			for(int i = 0; i <= starts.length - 1; i ++){
				starts[i] = period;
				period += dash[i];}
			//位相の分だけずらし、1周を超えたら折り返す
			for(int i = 0; i <= starts.length - 1; i ++){
				// Each start is shifted by the phase and wrapped back into the period when it
				// lands past it; with starts 0 and 4 in period 6, phase 1 gives 1 and 5. A start
				// exactly equal to period is kept.
				starts[i] += stl.getDashPhase();
				if(period < starts[i]){
					starts[i] = starts[i] % period;}}
			//開始位置を昇順に並べる
			for(int i = 0; i <= starts.length - 2; i ++){
				for(int j = i + 1; j <= starts.length - 1; j ++){
					if(starts[j] < starts[i]){
						float s = starts[i];
						starts[i] = starts[j];
						starts[j] = s;}}}
			//隣り合う開始位置の差が各区間の長さになる
			for(int i = 0; i <= dash.length - 2; i ++){
				// For starts 1 and 5 in period 6 the lengths become 4 and 2, written as "on 4 off
				// 2".
				dash[i] = starts[i + 1] - starts[i];}
			//最後は一周して最初の開始位置までとする
			dash[dash.length - 1] = period - starts[starts.length - 1] + starts[0];
			// Even indexes are written as on lengths and odd indexes as off lengths, in the order
			// of the sorted starts.
			pw.print("dashed dashpattern(");
			for(int i = 0; i <= dash.length - 1; i ++){
				if(i % 2 == 0){
					pw.print("on ");}
				else{
					pw.print("off ");}
				pw.print(dash[i] + " ");}
			pw.println(") ");}}
	/**
	 * color を出力するルーチン
	 * @param color Color
	 * @param pw ファイル
	 */
	private void exportMetaPost_writeColor(Color color, PrintWriter pw){
		// Each channel is divided by 255 to fit MetaPost's 0 to 1 range, so 255 gives 1.0 and 128
		// gives about 0.502; alpha is not written.
		pw.println("withcolor(" + ((double)(color.getRed()) / 255.0) + ", " + ((double)(color.getGreen()) / 255.0) + ", " + ((double)(color.getBlue()) / 255.0) + ") ");}

	/**
	 * ShapeData から ShapeDoubleData を取得します。
	 * @param data ShapeData
	 * @return ShapeDoubleData, ただし計算に失敗したときは message をセットします。
	 */
	public static ShapeDoubleData getShapeDoubleData(ShapeData data){
		// Evaluation runs through coordinates, then rotation, then numbers; the first failure sets
		// message and returns at once, leaving later fields null. Fields whose source data is null
		// are also left null.
		ShapeDoubleData ret = new ShapeDoubleData();
		//座標データ
		if(data.getCoordinate() != null){
			// The coordinate vector and its points are new objects, which is why exportExcel can
			// shift and swap them freely.
			ret.coordinate = new Vector<Point2>();
			for(int i = 0; i <= data.getCoordinate().size() - 1; i ++){
				Cal m = new Cal(data.getCoordinate().getX(i), false, 0.0);
				if(m.getsucceeded() == false){
					// The message joins the shape name, the coordinate's label from
					// DefaultShapeData.getStrCoordinate, the axis and Cal's error text.
					ret.message = data.getName() + "の" + DefaultShapeData.getStrCoordinate(data.getType(), i) + "のｘ座標で" + m.geterror_str();
					return ret;}
				double x = m.getresult();
				m = new Cal(data.getCoordinate().getY(i), false, 0.0);
				if(m.getsucceeded() == false){
					ret.message = data.getName() + "の" + DefaultShapeData.getStrCoordinate(data.getType(), i) + "のｙ座標で" + m.geterror_str();
					return ret;}
				double y = m.getresult();
				ret.coordinate.add(new Point2(x, y));}}
		//回転データ
		if(data.getRotate() != null){
			// rotate[0] is the angle in degrees and rotate[1], rotate[2] the center;
			// exportMetaPost writes them as they are, and exportExcel converts the angle to
			// radians only for Math2.rotate.
			ret.rotate = new double[3];
			Cal m = new Cal(data.getRotate().getAngle(), false, 0.0);
			if(m.getsucceeded() == false){
				ret.message = data.getName() + "の" + DefaultShapeData.STR_ROTATE[0] + "で" + m.geterror_str();
				return ret;}
			ret.rotate[0] = m.getresult();
			m = new Cal(data.getRotate().getX(), false, 0.0);
			if(m.getsucceeded() == false){
				ret.message = data.getName() + "の" + DefaultShapeData.STR_ROTATE[1] + "で" + m.geterror_str();
				return ret;}
			ret.rotate[1] = m.getresult();
			m = new Cal(data.getRotate().getY(), false, 0.0);
			if(m.getsucceeded() == false){
				ret.message = data.getName() + "の" + DefaultShapeData.STR_ROTATE[1] + " y" + "で" + m.geterror_str();
				return ret;}
			ret.rotate[2] = m.getresult();}
		//数データ
		if(data.getNum() != null){
			// Each num entry is looked up in DefaultShapeData.STR_NUM[type] for its error label,
			// so that table needs an entry for every index used here.
			ret.num = new Vector<Double>();
			for(int i = 0; i <= data.getNum().length - 1; i ++){
				Cal m = new Cal(data.getNum()[i], false, 0.0);
				if(m.getsucceeded() == false){
					ret.message = data.getName() + "の" + DefaultShapeData.STR_NUM[data.getType()][i] + "で" + m.geterror_str();
					return ret;}
				ret.num.add(Double.valueOf(m.getresult()));}}
		// A null message means every present field was evaluated and filled in.
		return ret;
	}

	/**
	 * このインスタンスのコピーを作成します。
	 * @return コピーされたインスタンス
	 */
	public ShapeData copy(){
		// Each array is copied element by element; the strings inside are shared, which is
		// harmless because String cannot be changed.
		String[] num = null;
		if(this.num != null){
			num = new String[this.num.length];
			for(int i = 0; i <= num.length - 1; i ++){
				num[i] = this.num[i];}}
		String[] fx = null;
		if(this.fx != null){
			fx = new String[this.fx.length];
			for(int i = 0; i <= fx.length - 1; i ++){
				fx[i] = this.fx[i];}}
		String[] text = null;
		if(this.text != null){
			text = new String[this.text.length];
			for(int i = 0; i <= text.length - 1; i ++){
				text[i] = this.text[i];}}
		int[] option = null;
		if(this.option != null){
			option = new int[this.option.length];
			for(int i = 0; i <= option.length - 1; i ++){
				option[i] = this.option[i];}}
		CoordinateData coordinate = null;
		if(this.coordinate != null){
			// The coordinate, line, paint and rotate objects are duplicated through their own copy
			// methods, and null stays null.
			coordinate = this.coordinate.copy();}
		LineData line = null;
		if(this.line != null){
			line = this.line.copy();}
		PaintData paint = null;
		if(this.paint != null){
			paint = this.paint.copy();}
		RotateData rotate = null;
		if(this.rotate != null){
			rotate = this.rotate.copy();}
		// type and name are passed unchanged, and every other argument is the freshly built copy,
		// so later edits to either instance's arrays do not reach the other.
		return new ShapeData(
			type,
			name,
			coordinate,
			num,
			fx,
			text,
			option,
			line,
			paint,
			rotate);}
}
