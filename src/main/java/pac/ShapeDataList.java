/*
 * Keeps the ordered list of ShapeData that makes up a drawing, with the canvas expected at index
 * 0. It loads and saves the list as XMLEncoder XML, and every load first passes through decoder,
 * which checks the file before decoding it. It also writes the list out as a MetaPost file or as a
 * script that drives Excel, where each ShapeData prints its own part between a fixed header and
 * footer. add applies the rules on canvas position, type range and unique names.
 */
package pac;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**「図形データ」のListクラス<br> */
public final class ShapeDataList{
	/** The elements and classes that XMLEncoder writes for a document or a function pack. */
	private static final Set<String> ELEMENTS = Set.of("java", "object", "void", "array", "null", "string", "char",
			"boolean", "byte", "short", "int", "long", "float", "double");
	private static final Set<String> CLASSES = Set.of("java.beans.XMLDecoder", "java.util.Vector", "java.lang.String",
			"java.awt.Color", "java.awt.BasicStroke", "boolean", "int", "float", "double", "pac.ShapeData",
			"pac.CoordinateData", "pac.LineData", "pac.PaintData", "pac.RotateData", "pac.CalMethodPack", "pac.CalMethod");
	/**
	 * An XMLDecoder on fi once its content is known to hold only those elements and classes, with
	 * no method but add and no DOCTYPE: XMLDecoder itself would build any class and call any method
	 * that a file names.
	 */
	static XMLDecoder decoder(final File fi) throws Exception{
		final byte[] content = Files.readAllBytes(fi.toPath());
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		// Rejecting any DOCTYPE means the file cannot declare entities or pull in external content
		// during the check.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		// This parse only checks the file and builds nothing: the handler throws at the first
		// element whose name, class, method, property or field is not allowed, and the whole load
		// fails.
		factory.newSAXParser().parse(new ByteArrayInputStream(content), new DefaultHandler(){
			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException{
				final String c = attributes.getValue("class");
				final String m = attributes.getValue("method");
				if(!ELEMENTS.contains(qName) || (c != null && !CLASSES.contains(c)) || (m != null && !m.equals("add"))
						|| "class".equals(attributes.getValue("property")) || attributes.getValue("field") != null){
					throw new SAXException(fi.getName() + " の <" + qName + "> は読み込めません。");
				}
			}
		});
		// The decoder reads the same bytes that were checked, so the file is not read a second
		// time after the check.
		return new XMLDecoder(new ByteArrayInputStream(content));
	}
	private Vector<ShapeData> sd;
	/**新規インスタンス生成 */
	public ShapeDataList(final File fi){
		// The vector exists before either read runs, so read() can add to it and a failed
		// read(File) leaves the list empty.
		this.sd=new Vector<ShapeData>();
		// A null file means the canvas.xml start-up path, which loads only the canvas.
		if(fi==null){
			this.read();
		}else{
			this.read(fi);
		}
	}
	/**xmlファイルから読み込む
	 * @param fi ファイル
	 */
	public void read(final File fi){
		XMLDecoder dec = null;
		try{
			dec=decoder(fi);
			// Replaces the whole list with the decoded vector. The cast is unchecked, so element
			// types are not verified here.
			this.sd=(Vector<ShapeData>)dec.readObject();
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(dec!=null){
				try{
					dec.close();
				}catch(Exception ex){ex.printStackTrace();}
			}
		}
	}
	/**xmlファイルから読み込む */
	public void read(){
		XMLDecoder dec = null;
		try{
			dec=decoder(new File("canvas.xml"));
			// canvas.xml holds a single ShapeData, which becomes element 0.
			this.sd.add((ShapeData)dec.readObject());
		}catch(Exception ex){
			ex.printStackTrace();
			// On any failure, the list is cleared and falls back to the default canvas. That
			// canvas is written back so the next start finds a valid canvas.xml.
			this.sd.removeAllElements();
			this.sd.add(DefaultShapeData.getCanvas());
			this.write();
		} finally {
			if(dec!=null){
				try{
					dec.close();
				}catch(Exception ex){ex.printStackTrace();}
			}
		}
	}
	/**xmlファイルへ出力
	 * @param fi 出力先のファイル
	 * @return 出力できたとき true
	 */
	public boolean write(final File fi){
		XMLEncoder enc = null;
		try{
			enc=new XMLEncoder(new BufferedOutputStream(new FileOutputStream(fi)));
			enc.writeObject(this.sd);
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}finally{
			if(enc!=null){
				try{
					enc.close();
				}catch(Exception ex){ex.printStackTrace();}
			}
		}
		// The result reflects only opening the file and writeObject, because a failing close is
		// printed and not reported.
		return true;
	}
	/**xmlファイルへ出力 */
	public void write(){
		XMLEncoder enc = null;
		try{
			enc=new XMLEncoder(new BufferedOutputStream(new FileOutputStream("canvas.xml")));
			// Saves only element 0, the canvas, which matches what read() expects to load.
			enc.writeObject(this.sd.elementAt(0));
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(enc!=null){
				try{
					enc.close();
				}catch(Exception ex){ex.printStackTrace();}
			}
		}
	}
	/**メタポストファイルへ出力
	 * @param file 出力先のファイル名
	 * @return 最後に出力した図形データの戻り値、出力できなかったときはそのメッセージ
	 */
	public String exportMetaPost(final File file){
		PrintWriter pw = null;
		String str = null;
		try{
			pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
			pw.println("verbatimtex");
			pw.println("\\documentclass{article}");
			pw.println("\\begin{document}");
			pw.println("etex");
			pw.println("beginfig(1);");
			pw.println("u:=10;");
			// Each shape writes its own MetaPost. Only the last shape's return value is kept, and
			// it stays null for an empty list.
			for(int i=0;i<=this.size()-1;i++){ //ShapeDataの数だけ繰り返し
				str = this.sd.elementAt(i).exportMetaPost(pw);
			}
			pw.println("endfig;");
			pw.println("end");
			// PrintWriter swallows write errors, so checkError is the only way to see them. The
			// thrown IOException becomes the failure message.
			if(pw.checkError()) throw new IOException();
		}catch(Exception e){
			str = "エクスポートできませんでした：" + file.getAbsolutePath();
		}finally{
			if(pw!=null){
				try{
					pw.close();
				}catch(Exception e){}
			}
		}
		return str;
	}
	/**エクセルファイルへ出力
	 * @param file 出力先のファイル名
	 * @return 最後に出力した図形データの戻り値、出力できなかったときはそのメッセージ
	 */
	public String exportExcel(final File file){
		PrintWriter pw = null;
		String str = null;
		try{
			pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
			// These three values drive getX and getY below. For example, x=0 gives
			// (0-(-30))*10=300 and y=0 gives (30-0)*10=300.
			pw.println("var magnifying = 10.0; // 拡大率");
			pw.println("var minX = -30.0; // x の最小値");
			pw.println("var maxY = 30.0; // y の最大値");
			pw.println("var fontName = \"ＭＳ Ｐゴシック\"; // フォント名");
			pw.println("var fontStyle = \"標準\"; // フォントスタイル");
			pw.println("var fontSize = 12; // フォントスタイル");
			pw.println("");
			pw.println("function getX(x)");
			pw.println("{");
			pw.println("return (x - minX) * magnifying;");
			pw.println("}");
			pw.println("");
			pw.println("function getY(y)");
			pw.println("{");
			pw.println("return (maxY - y) * magnifying;");
			pw.println("}");
			pw.println("");
			pw.println("function RGB(red, green, blue)");
			pw.println("{");
			// Packs red into the low byte, so RGB(255,0,0)=255 and RGB(0,0,1)=65536.
			pw.println("return red + 256 * green + 256 * 256 * blue;");
			pw.println("}");
			pw.println("");
			pw.println("function excelRun()");
			pw.println("{");
			pw.println("var oBook = oExcel.Workbooks.Add();");
			pw.println("// エクセル定数");
			pw.println("var msoEditingAuto = 0;");
			pw.println("var msoSegmentLine = 0;");
			pw.println("var msoSegmentCurve = 1;");
			pw.println("var msoShapeRectangle = 1;");
			pw.println("var msoTrue = -1;");
			pw.println("var msoFalse = 0;");
			pw.println("var msoFlipHorizontal = 0;");
			pw.println("var msoFlipVertical = 1;");
			pw.println("var msoEditingSymmetric = 3;");
			pw.println("var msoTextOrientationHorizontal = 1;");
			pw.println("// データここから");
			pw.println("var freeformbuilder;");
			for(int i=0;i<=this.size()-1;i++){ //ShapeDataの数だけ繰り返し
				str = this.sd.elementAt(i).exportExcel(pw);
			}
			pw.println("oExcel.ActiveSheet.Shapes.SelectAll();\t// すべて洗濯");
			pw.println("// データここまで");
			pw.println("}");
			pw.println("");
			pw.println("var oExcel = WScript.CreateObject(\"Excel.Application\");");
			pw.println("oExcel.Visible = true;");
			pw.println("excelRun();");
			// Same error check as the MetaPost export.
			if(pw.checkError()) throw new IOException();
		}catch(Exception ex){
			ex.printStackTrace();
			str = "エクスポートできませんでした：" + file.getAbsolutePath();
		}finally{
			if(pw!=null){
				try{
					pw.close();
				}catch(Exception e){}
			}
		}
		return str;
	}
	public void add(final ShapeData e,boolean usename){
		// A requested name that is already taken falls back to a generated one.
		if(usename) if(!this.checkName(e.getName())) usename = false;
		if(Integer.MAX_VALUE<=this.sd.size()) return;
		// A canvas is accepted only as the first element, so index 0 stays the only canvas.
		if(e.getType()==DefaultShapeData.TYPE_CANVAS&&this.sd.size()!=0) return;
		// The type must be a valid index into DefaultShapeData.STR, because that entry gives the
		// prefix for generated names.
		if(e.getType()<=-1||DefaultShapeData.STR.length<=e.getType()) return;
		String str = DefaultShapeData.STR[e.getType()];
		if(!usename){
			String name = null;
			// Picks the first free name made of the prefix plus a counter from 1. For example, if
			// prefix+"1" and prefix+"2" are taken, the shape gets prefix+"3".
			for(int i=1;i<=Integer.MAX_VALUE;i++){
				name = str+i;
				if(this.checkName(name)) break;
			}
			e.setName(name);
		}
		this.sd.add(e);
	}
	public int size(){
		return this.sd.size();
	}
	public ShapeData elementAt(final int index){
		return this.sd.elementAt(index);
	}
	public ShapeData lastElement(){
		return this.sd.lastElement();
	}
	public void remove(final int index){
		this.sd.remove(index);
	}
	public void swap(final int index1,final int index2){
		// Both elements are read before either slot is written, so neither is lost. Equal indexes
		// leave the list unchanged.
		ShapeData sd1 = this.sd.elementAt(index1);
		ShapeData sd2 = this.sd.elementAt(index2);
		this.sd.setElementAt(sd1,index2);
		this.sd.setElementAt(sd2,index1);
	}
	public boolean checkName(final String name){
		// Returns false on the first element with the same name. Every element must have a
		// non-null name, or getName().equals throws.
		for(int i=0;i<=this.sd.size()-1;i++) if(this.sd.elementAt(i).getName().equals(name)) return false;
		return true;
	}
}
