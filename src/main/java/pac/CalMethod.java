package pac;

/**
 * One function of a pack: its name, its argument count and its body expression, in which @1, @2,
 * ... stand for the arguments. The body is null for the built-in math pack, which Cal computes
 * itself. The no-argument constructor and the setters let CalData keep it through XMLEncoder.
 */
public final class CalMethod {
	private String name;
	private int num;
	private String data;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public CalMethod(String name, int num, String data) {
		this.name = name;
		this.num = num;
		this.data = data;
	}

	public CalMethod() {
	}
}
