// Stand-in for the maker's SDK tag item (a category with its picture).
package stark.common.bean;

public class StkTagResBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
