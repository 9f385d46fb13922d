// Stand-in for the maker's SDK resource item, filled by StkResApi from the resource server's JSON.
package stark.common.bean;

public class StkResBean {
    private String name;
    private String url;
    private String thumbUrl;
    private String desc;
    private String createAt;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreateAt() {
        return createAt;
    }
}
