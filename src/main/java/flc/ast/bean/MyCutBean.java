package flc.ast.bean;

/**
 * A crop ratio choice: its name, icon, width/height ratio (-1 for none) and whether it is picked.
 */
public class MyCutBean {
    private final String name;
    private final int img;
    private final float ratio;
    private boolean select;

    public MyCutBean(String name, int img, float ratio, boolean select) {
        this.name = name;
        this.img = img;
        this.ratio = ratio;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
