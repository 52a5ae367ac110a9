/*
 * Evaluates an arithmetic expression string once, in the constructor, and keeps either its value
 * or a message with a character span for the first error. Operands and operators go through two
 * stacks, with * and / binding tighter than + and -. Each parenthesized group, function argument
 * and user-defined body is evaluated by a nested Cal, and that Cal's error offsets are added to
 * the caller's. Function names come from CalData packs: the built-in math pack is computed by
 * setmethodvalue, and a lone x stands for x_value when the x flag is set. Callers read
 * getsucceeded first, then getresult or the error getters.
 */
package pac;

import java.util.Stack;
import java.util.Vector;

public final class Cal{
  /**
   * Final value on success. setmethodvalue also writes each built-in function result here before
   * it is pushed, so the field is overwritten until the expression ends.
   */
  private double result;
  private boolean succeeded;
  private double x_value;
  /**
   * error_start counts the characters of this instance's string consumed so far, which is where an
   * error begins. error_end moves with it and is pushed further to cover the offending text.
   */
  private int error_start;
  private int error_end;
  private String error_str;

  /**
   * Any exception during evaluation, not only a reported parse error, becomes a failure with a
   * generic message and a span reset to 0..0.
   */
  public Cal(String str,boolean x,double x_value){
    try{
      this.error_start=0;
      this.error_end=0;
      this.x_value=x_value;
      this.succeeded=setresult(str,x);
    }catch(Exception e){
      this.error_start=0;
      this.error_end=0;
      this.error_str="何らかのエラーが発生しています。";
      this.succeeded=false;
    }
  }

  public double getresult(){
    return result;
  }
  public boolean getsucceeded(){
    return succeeded;
  }
  public int geterror_start(){
    return error_start;
  }
  public int geterror_end(){
    return error_end;
  }
  public String geterror_str(){
    return error_str;
  }
  /**
   * Returns true and sets result, or returns false with error_str and the span set. operatorNext
   * switches the loop between reading an operand and reading an operator, starting with an
   * operand, and the expression must end right after an operand.
   */
  private boolean setresult(String str,boolean x){
    if(str.equals("")){
      error_str="数式が空です。";
      return false;
    }
    Stack<Double> num=new Stack<Double>();
    Stack<String> ope=new Stack<String>();
    int i,j;
    double num1,num2;
    String prevope;
    boolean operatorNext=false;
    // a leading sign is read as an operator applied to 0
    if(str.substring(0,1).equals("+")){
      // For "-5" this pushes 0, and the loop's first pass then reads "-" as a binary operator,
      // giving 0-5.
      num.push(new Double(0));
      operatorNext=true;
    }else if(str.substring(0,1).equals("-")){
      num.push(new Double(0));
      operatorNext=true;
    }
    // Operators on ope always rise strictly in priority from bottom to top, because an incoming
    // operator first reduces every stacked one of equal or higher priority. So num always holds
    // one more value than ope when an operator is read.
    while(true){
      if(operatorNext){
        if(str.substring(0,1).equals("+")){
          // For "8-3-2" the second "-" has the same priority as the stacked one, so 8-3 is reduced
          // to 5 first, keeping left-to-right order. For "2+3*4" the "*" outranks "+", which stays
          // stacked.
          while(ope.size()!=0){
            prevope=ope.pop();
            if(getoperationpriority("+")>getoperationpriority(prevope)){
              ope.push(prevope);
              break;
            }else{
              num2=num.pop().doubleValue();
              num1=num.pop().doubleValue();
              num.push(new Double(getoperationvalue(prevope,num1,num2)));
            }
          }
          ope.push("+");
          error_start++;
          error_end++;
          str=str.substring(1,str.length());
        }else if(str.substring(0,1).equals("-")){
          while(ope.size()!=0){
            prevope=ope.pop();
            if(getoperationpriority("-")>getoperationpriority(prevope)){
              ope.push(prevope);
              break;
            }else{
              num2=num.pop().doubleValue();
              num1=num.pop().doubleValue();
              num.push(new Double(getoperationvalue(prevope,num1,num2)));
            }
          }
          ope.push("-");
          error_start++;
          error_end++;
          str=str.substring(1,str.length());
        }else if(str.substring(0,1).equals("*")){
          while(ope.size()!=0){
            prevope=ope.pop();
            if(getoperationpriority("*")>getoperationpriority(prevope)){
              ope.push(prevope);
              break;
            }else{
              num2=num.pop().doubleValue();
              num1=num.pop().doubleValue();
              num.push(new Double(getoperationvalue(prevope,num1,num2)));
            }
          }
          ope.push("*");
          error_start++;
          error_end++;
          str=str.substring(1,str.length());
        }else if(str.substring(0,1).equals("/")){
          while(ope.size()!=0){
            prevope=ope.pop();
            if(getoperationpriority("/")>getoperationpriority(prevope)){
              ope.push(prevope);
              break;
            }else{
              num2=num.pop().doubleValue();
              num1=num.pop().doubleValue();
              num.push(new Double(getoperationvalue(prevope,num1,num2)));
            }
          }
          ope.push("/");
          error_start++;
          error_end++;
          str=str.substring(1,str.length());
        }else{
          // Reached for any character other than + - * / after an operand, such as the second ")"
          // in "(1))"; the span covers that one character.
          error_end++;
          error_str="演算子として読み取れませんでした。";
          return false;
        }
        operatorNext=false;
      }else{
        // Reached when an operator ends the expression, as in "2+".
        if(str.equals("")){
          error_str="数式が空です。";
          return false;
        }
        // flag stays true until one way of reading the operand (group, function call, x, number)
        // has consumed it, so the later ways are skipped.
        boolean flag=true;
        if(flag&&str.substring(0,1).equals("(")){
          flag=false;
          j=0;
          // j counts nested "(" after the first. The loop stops at the ")" that closes the first
          // "(", leaving i at its index, or runs off the end with i equal to the length.
          for(i=1;i<=str.length()-1;i++){
            if(str.substring(i,i+1).equals("(")){
              j++;
            }else if(str.substring(i,i+1).equals(")")){
              if(j==0){
                break;
              }else{
                j--;
              }
            }
          }
          if(i==str.length()){
            error_end=error_start+1;
            error_str="\"(\" に対応する \")\" が見つかりませんでした。";
            return false;
          }
          // For "(1+2)*3", i is 4, the inner Cal gets "1+2", and 5 characters are consumed,
          // leaving "*3".
          Cal sub=new Cal(str.substring(1,i),x,this.x_value);
          if(sub.getsucceeded()){
            num.push(new Double(sub.getresult()));
            error_start+=i+1;
            error_end+=i+1;
            str=str.substring(i+1,str.length());
          }else{
            // The extra 1 accounts for the "(" that the inner string starts after.
            error_start+=1+sub.geterror_start();
            error_end+=1+sub.geterror_end();
            error_str=sub.geterror_str();
            return false;
          }
        }
        // Packs are tried in CalData order and methods in pack order; the first name whose
        // argument count also matches takes the call.
        for(int packIndex=0;flag&&packIndex<=CalData.getMethodpack().size()-1;packIndex++){
          CalMethodPack cmp=CalData.getMethodpack().elementAt(packIndex);
          for(int methodIndex=0;flag&&methodIndex<=cmp.getMethod().size()-1;methodIndex++){
            CalMethod cm=cmp.getMethod().elementAt(methodIndex);
            String name=cmp.getPackname()+"."+cm.getName();
            int argCount=cm.getNum();
            String data=cm.getData();
            int writtenLength=name.length();
            // a call without the pack prefix is expanded to the full name, and put back when this
            // method's argument count doesn't match, so that a later pack's method can take it
            String unprefixed=str;
            // writtenLength is the name's length as it appears in the user's text, so offsets stay
            // in the user's characters even though str now holds the longer prefixed form.
            if(cm.getName().length()+1<=str.length()&&str.substring(0,cm.getName().length()+1).equals(cm.getName()+"(")){
              str=name+str.substring(cm.getName().length(),str.length());
              writtenLength=cm.getName().length();
            }
            if(name.length()+1<=str.length()&&str.substring(0,name.length()+1).equals(name+"(")){
              j=0;
              // Finds the ")" matching the call's "(" the same way as for a plain group.
              for(i=name.length()+1;i<=str.length()-1;i++){
                if(str.substring(i,i+1).equals("(")){
                  j++;
                }else if(str.substring(i,i+1).equals(")")){
                  if(j==0){
                    break;
                  }else{
                    j--;
                  }
                }
              }
              if(i==str.length()){
                // The span marks the call's "(", one character past the name as written.
                this.error_start+=writtenLength;
                this.error_end=error_start+1;
                this.error_str="\"(\" に対応する \")\" が見つかりませんでした。";
                return false;
              }
              // Commas inside nested calls stay within one argument, because mysplit splits only
              // at depth 0.
              String[] args=mysplit(str.substring(name.length()+1,i));
              // mysplit returns one empty string for "()", so this turns it into zero arguments,
              // letting calls such as "pi()" match a count of 0.
              if(args.length==1&&args[0].equals("")){
                args=new String[0];
              }
              if(argCount==args.length){
                flag=false;
                double[] values=new double[args.length];
                for(int k=0;k<=args.length-1;k++){
                  // Each argument is a full expression, so "abs(-2)" works through the nested
                  // leading-sign rule.
                  Cal sub=new Cal(args[k],x,this.x_value);
                  if(sub.getsucceeded()){
                    values[k]=sub.getresult();
                  }else{
                    // Offset of argument k: the name as written, the "(", each earlier argument
                    // plus its comma, then the inner error offset.
                    this.error_start+=writtenLength+1;
                    this.error_end+=writtenLength+1;
                    for(int k2=0;k2<=k-1;k2++){
                      this.error_start+=args[k2].length()+1;
                      this.error_end+=args[k2].length()+1;
                    }
                    this.error_start+=sub.geterror_start();
                    this.error_end+=sub.geterror_end();
                    this.error_str=sub.geterror_str();
                    return false;
                  }
                }
                if(data!=null){
                  // user-defined body: @1, @2, ... are replaced by the argument values
                  String body=data;
                  // Replacement runs from the highest index down, so "@1" is not replaced inside
                  // "@10" first. Each value is wrapped in parentheses so a negative value or one
                  // with an exponent, such as -1.0E-5, reads back as a single operand.
                  for(int k=argCount;1<=k;k--){
                    body=body.replace("@"+k,"("+values[k-1]+")");
                  }
                  // The body sees the same x flag and x_value as the caller.
                  Cal sub=new Cal(body,x,this.x_value);
                  if(sub.getsucceeded()){
                    num.push(new Double(sub.getresult()));
                  }else{
                    // Only error_end moves, so the span covers the whole call as written rather
                    // than a position inside the body.
                    this.error_end+=i+1-name.length()+writtenLength;
                    this.error_str=values.length+" 個の引数をもつ関数 "+name+" の戻り値が計算できませんでした。";
                    return false;
                  }
                }else if(setmethodvalue(name,values)){
                  num.push(new Double(this.result));
                }else{
                  this.error_end+=i+1-name.length()+writtenLength;
                  this.error_str=values.length+" 個の引数をもつ関数 "+name+" が見つかりませんでした。";
                  return false;
                }
                // The consumed length is the call as written. For "abs(-2)+1", str holds
                // "math.abs(-2)+1" and i is 11, so 11+1-8+3 gives 7, the length of "abs(-2)".
                this.error_start+=i+1-name.length()+writtenLength;
                this.error_end+=i+1-name.length()+writtenLength;
                str=str.substring(i+1,str.length());
              }else{
                str=unprefixed;
              }
            }
          }
        }
        // x is recognized only as the operand's first character and only when the x flag is true;
        // otherwise it falls through to number parsing and fails there.
        if(flag&&x&&1<=str.length()&&str.substring(0,1).equals("x")){
          flag=false;
          num.push(new Double(this.x_value));
          error_start++;
          error_end++;
          str=str.substring(1,str.length());
        }
        if(flag){
          flag=false;
          // read up to the next operator; a "-" right after "E" belongs to the exponent
          for(i=0;i<=str.length()-1;i++){
            if(str.substring(i,i+1).equals("+")){
              break;
            }else if(str.substring(i,i+1).equals("-")){
              if(1<=i){
                if(str.substring(i-1,i+1).equals("E-")){
                  continue;
                }else{
                  break;
                }
              }else{
                break;
              }
            }else if(str.substring(i,i+1).equals("*")){
              break;
            }else if(str.substring(i,i+1).equals("/")){
              break;
            }
          }
          // i of 0 means the operand starts with + * / or with a "-" that is not an exponent sign,
          // as in "2*-3". A sign is read as 0 minus the value only at the very start of the
          // expression or of a group.
          if(i==0){
            this.error_end++;
            this.error_str="演算子の意味を読み取れませんでした。";
            return false;
          }
          try{
            // Whatever Double.parseDouble rejects, such as "3)" or an unknown name, is reported
            // over the whole token.
            num.push(new Double(Double.parseDouble(str.substring(0,i))));
            error_start+=i;
            error_end+=i;
            str=str.substring(i,str.length());
          }catch(Exception e){
            error_end+=i;
            error_str="数字として読み取れませんでした。";
            return false;
          }
        }
        if(str.equals("")){
          // ope already rises in priority, so reducing from the top finishes "2+3*4" as 3*4=12,
          // then 2+12=14.
          while(ope.size()!=0){
            num2=num.pop().doubleValue();
            num1=num.pop().doubleValue();
            num.push(new Double(getoperationvalue(ope.pop(),num1,num2)));
          }
          result=num.pop().doubleValue();
          return true;
        }
        operatorNext=true;
      }
    }
  }

  /**
   * Higher numbers bind tighter; a stacked operator is kept only when the incoming one is strictly
   * higher.
   */
  private int getoperationpriority(String op){
    if(op.equals("+")){
      return 0;
    }else if(op.equals("-")){
      return 0;
    }else if(op.equals("*")){
      return 1;
    }else if(op.equals("/")){
      return 1;
    }else{
      return 2;
    }
  }

  /**
   * num1 is the left operand, the one popped second.
   */
  private double getoperationvalue(String op,double num1,double num2){
    if(op.equals("+")){
      return num1+num2;
    }else if(op.equals("-")){
      return num1-num2;
    }else if(op.equals("*")){
      return num1*num2;
    }else if(op.equals("/")){
      return num1/num2;
    }else{
      return Math.pow(num1,num2);
    }
  }

  /**
   * Matches only math.* names with the exact argument count; on a match the value goes to the
   * result field and true is returned.
   */
  private boolean setmethodvalue(String name,double[] num){
    if(name.equals("math.abs")&&num.length==1){
      result=Math.abs(num[0]);
      return true;
    }else if(name.equals("math.acos")&&num.length==1){
      result=Math.acos(num[0]);
      return true;
    }else if(name.equals("math.asin")&&num.length==1){
      result=Math.asin(num[0]);
      return true;
    }else if(name.equals("math.atan")&&num.length==1){
      result=Math.atan(num[0]);
      return true;
    }else if(name.equals("math.atan2")&&num.length==2){
      result=Math.atan2(num[0],num[1]);
      return true;
    }else if(name.equals("math.cbrt")&&num.length==1){
      result=Math.cbrt(num[0]);
      return true;
    }else if(name.equals("math.ceil")&&num.length==1){
      result=Math.ceil(num[0]);
      return true;
    }else if(name.equals("math.copySign")&&num.length==2){
      result=Math.copySign(num[0],num[1]);
      return true;
    }else if(name.equals("math.cos")&&num.length==1){
      result=Math.cos(num[0]);
      return true;
    }else if(name.equals("math.cosh")&&num.length==1){
      result=Math.cosh(num[0]);
      return true;
    }else if(name.equals("math.exp")&&num.length==1){
      result=Math.exp(num[0]);
      return true;
    }else if(name.equals("math.expm1")&&num.length==1){
      result=Math.expm1(num[0]);
      return true;
    }else if(name.equals("math.floor")&&num.length==1){
      result=Math.floor(num[0]);
      return true;
    }else if(name.equals("math.getExponent")&&num.length==1){
      result=Math.getExponent(num[0]);
      return true;
    }else if(name.equals("math.hypot")&&num.length==2){
      result=Math.hypot(num[0],num[1]);
      return true;
    }else if(name.equals("math.IEEEremainder")&&num.length==2){
      result=Math.IEEEremainder(num[0],num[1]);
      return true;
    }else if(name.equals("math.log")&&num.length==1){
      result=Math.log(num[0]);
      return true;
    }else if(name.equals("math.log10")&&num.length==1){
      result=Math.log10(num[0]);
      return true;
    }else if(name.equals("math.log1p")&&num.length==1){
      result=Math.log1p(num[0]);
      return true;
    }else if(name.equals("math.max")&&num.length==2){
      result=Math.max(num[0],num[1]);
      return true;
    }else if(name.equals("math.min")&&num.length==2){
      result=Math.min(num[0],num[1]);
      return true;
    }else if(name.equals("math.nextAfter")&&num.length==2){
      result=Math.nextAfter(num[0],num[1]);
      return true;
    }else if(name.equals("math.nextUp")&&num.length==1){
      result=Math.nextUp(num[0]);
      return true;
    }else if(name.equals("math.pow")&&num.length==2){
      result=Math.pow(num[0],num[1]);
      return true;
    }else if(name.equals("math.random")&&num.length==0){
      result=Math.random();
      return true;
    }else if(name.equals("math.rint")&&num.length==1){
      result=Math.rint(num[0]);
      return true;
    }else if(name.equals("math.round")&&num.length==1){
      // Math.round returns a long here, widened to double.
      result=Math.round(num[0]);
      return true;
    }else if(name.equals("math.signum")&&num.length==1){
      result=Math.signum(num[0]);
      return true;
    }else if(name.equals("math.sin")&&num.length==1){
      result=Math.sin(num[0]);
      return true;
    }else if(name.equals("math.sinh")&&num.length==1){
      result=Math.sinh(num[0]);
      return true;
    }else if(name.equals("math.sqrt")&&num.length==1){
      result=Math.sqrt(num[0]);
      return true;
    }else if(name.equals("math.tan")&&num.length==1){
      result=Math.tan(num[0]);
      return true;
    }else if(name.equals("math.tanh")&&num.length==1){
      result=Math.tanh(num[0]);
      return true;
    }else if(name.equals("math.toDegrees")&&num.length==1){
      result=Math.toDegrees(num[0]);
      return true;
    }else if(name.equals("math.toRadians")&&num.length==1){
      result=Math.toRadians(num[0]);
      return true;
    }else if(name.equals("math.ulp")&&num.length==1){
      result=Math.ulp(num[0]);
      return true;
    }else if(name.equals("math.pi")&&num.length==0){
      result=Math.PI;
      return true;
    }else if(name.equals("math.e")&&num.length==0){
      result=Math.E;
      return true;
    }else{
      return false;
    }
  }

  // splits on commas that are not inside parentheses
  private String[] mysplit(String str){
    // j is the parenthesis depth, and only commas at depth 0 are recorded. For "max(1,2),3" the
    // parts are "max(1,2)" and "3"; an empty string yields one empty part.
    Vector<Integer> commas=new Vector<Integer>();
    int i,j;
    j=0;
    for(i=0;i<=str.length()-1;i++){
      if(str.substring(i,i+1).equals("(")){
        j++;
      }else if(str.substring(i,i+1).equals(")")){
        j--;
      }else if(str.substring(i,i+1).equals(",")){
        if(j==0){
          commas.add(new Integer(i));
        }
      }
    }
    String[] parts=new String[commas.size()+1];
    int prev=0;
    for(i=0;i<=commas.size()-1;i++){
      parts[i]=str.substring(prev,commas.elementAt(i).intValue());
      prev=commas.elementAt(i).intValue()+1;
    }
    parts[commas.size()]=str.substring(prev,str.length());
    return parts;
  }
}
