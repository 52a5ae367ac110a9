/*
 * Holds the shared, lazily built list of function packs that Cal consults, and loads and saves
 * user packs as XML files in the func directory under the working directory. The first
 * getMethodpack call puts the built-in math pack at index 0, whose entries have no body and are
 * computed by Cal. It then appends one pack per file decoded from func. write saves packs 1 onward
 * back to func and removes files of packs that are gone, so getMethodpack must have run before
 * write.
 */
package pac;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.Vector;

public final class CalData{
  private static final String DIR="func";
  /**
   * Null until the first getMethodpack call; after that, callers get this live Vector, not a copy.
   */
  private static Vector<CalMethodPack> methodpack=null;
  public static Vector<CalMethodPack> getMethodpack(){
    if(methodpack==null){
      methodpack=new Vector<CalMethodPack>();
      Vector<CalMethod> cm=new Vector<CalMethod>();
      // Names and argument counts must agree with Cal.setmethodvalue, since a null body sends the
      // call there. Math stays first, so its names take unprefixed calls whose argument count
      // matches.
      cm.add(new CalMethod("abs",1,null));
      cm.add(new CalMethod("acos",1,null));
      cm.add(new CalMethod("asin",1,null));
      cm.add(new CalMethod("atan",1,null));
      cm.add(new CalMethod("atan2",2,null));
      cm.add(new CalMethod("cbrt",1,null));
      cm.add(new CalMethod("ceil",1,null));
      cm.add(new CalMethod("copySign",2,null));
      cm.add(new CalMethod("cos",1,null));
      cm.add(new CalMethod("cosh",1,null));
      cm.add(new CalMethod("exp",1,null));
      cm.add(new CalMethod("expm1",1,null));
      cm.add(new CalMethod("floor",1,null));
      cm.add(new CalMethod("getExponent",1,null));
      cm.add(new CalMethod("hypot",2,null));
      cm.add(new CalMethod("IEEEremainder",2,null));
      cm.add(new CalMethod("log",1,null));
      cm.add(new CalMethod("log10",1,null));
      cm.add(new CalMethod("log1p",1,null));
      cm.add(new CalMethod("max",2,null));
      cm.add(new CalMethod("min",2,null));
      cm.add(new CalMethod("nextAfter",2,null));
      cm.add(new CalMethod("nextUp",1,null));
      cm.add(new CalMethod("pow",2,null));
      cm.add(new CalMethod("random",0,null));
      cm.add(new CalMethod("rint",1,null));
      cm.add(new CalMethod("round",1,null));
      cm.add(new CalMethod("signum",1,null));
      cm.add(new CalMethod("sin",1,null));
      cm.add(new CalMethod("sinh",1,null));
      cm.add(new CalMethod("sqrt",1,null));
      cm.add(new CalMethod("tan",1,null));
      cm.add(new CalMethod("tanh",1,null));
      cm.add(new CalMethod("toDegrees",1,null));
      cm.add(new CalMethod("toRadians",1,null));
      cm.add(new CalMethod("ulp",1,null));
      cm.add(new CalMethod("pi",0,null));
      cm.add(new CalMethod("e",0,null));
      methodpack.add(new CalMethodPack("math",cm));
      // listFiles gives no fixed order, so which user pack claims a shared unprefixed name first
      // can vary between runs.
      read();
    }
    return methodpack;
  }
  private static CalMethodPack read(File f){
    XMLDecoder dec=null;
    CalMethodPack cmp=null;
    String str=null;
    try{
      // The decoded object must be a CalMethodPack. A failure here prints the trace and leaves cmp
      // null, so read() skips that file.
      dec=ShapeDataList.decoder(f);
      cmp=(CalMethodPack)(dec.readObject());
      // the pack name is the file name without its ".xml" extension
      str=f.getName();
      str=str.substring(0,str.length()-4);
      cmp.setPackname(str);
    }catch(Exception e){
      e.printStackTrace();
    }finally{
      if(dec!=null){
       try{
          dec.close();
        }catch(Exception e){
          e.printStackTrace();
        }
      }
    }
    return cmp;
  }
  private static void read(){
    File[] file=new File(DIR).listFiles(new FilenameFilter(){
      @Override
      public boolean accept(File f,String str){
        // Only regular files are read; subdirectories are skipped, and the extension is not
        // checked.
        if(new File(f,str).isFile()){
          return true;
        }else{
          return false;
        }
      }
    });
    // listFiles gives null when func is missing or can't be listed, leaving only the math pack.
    if(file==null){
      return;
    }
    for(int i=0;i<=file.length-1;i++){
      CalMethodPack cmp=read(file[i]);
      if(cmp!=null){
        methodpack.add(cmp);
      }
    }
  }
  private static boolean write(int num){
    XMLEncoder enc=null;
    CalMethodPack cmp=methodpack.elementAt(num);
    // The file name follows the pack name, so a renamed pack is written to a new file.
    File file=new File(DIR,cmp.getPackname()+".xml");
    try{
      enc=new XMLEncoder(new BufferedOutputStream(new FileOutputStream(file)));
      enc.writeObject(cmp);
    }catch(Exception e){
      e.printStackTrace();
      return false;
    }finally{
      if(enc!=null){
       try{
          enc.close();
        }catch(Exception e){
          e.printStackTrace();
        }
      }
    }
    return true;
  }
  /**
   * Saves every pack but math in func/, which is made when missing. Files of packs that are gone
   * are deleted only once all the others are written.
   * @return true when every pack was written
   */
  public static boolean write(){
    new File(DIR).mkdirs();
    boolean written=true;
    // index 0 is the built-in math pack and is not saved
    for(int i=1;i<=methodpack.size()-1;i++){
      // &= does not short-circuit, so each pack is attempted even after one fails.
      written&=write(i);
    }
    // Every entry is listed here, not only regular files.
    File[] file=new File(DIR).listFiles();
    if(written&&file!=null){
      for(int i=0;i<=file.length-1;i++){
        boolean kept=false;
        for(int j=1;j<=methodpack.size()-1;j++){
          // A file is kept when its name equals the name of some pack from index 1 onward plus
          // ".xml".
          kept|=file[i].getName().equals(methodpack.elementAt(j).getPackname()+".xml");
        }
        if(!kept){
          file[i].delete();
        }
      }
    }
    return written;
  }
}
