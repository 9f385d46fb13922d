package flc.ast.bean;

/**
 * A crop ratio choice: its name, icon and whether it is picked; the ratio (-1 for none) is named in the constructor only.
 */
public class MyCutBean {
    private final String name;
    private final int img;
    /**
     * The only mutable field; setSelect flips it to mark the picked choice.
     */
    private boolean select;

    /**
     * name and img are fixed after construction.
     */
    public MyCutBean(String name, int img, float ratio, boolean select) {
        this.name = name;
        this.img = img;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
