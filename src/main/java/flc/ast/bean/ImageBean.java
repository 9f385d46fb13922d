/*
 * Wraps a single Integer that is given to the constructor and can be replaced through setUrl; it
 * is a number, not text, and may be null.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class ImageBean extends SelBean {
    private Integer url;

    public ImageBean(Integer url) {
        this.url = url;
    }

    public Integer getUrl() {
        return url;
    }

    public void setUrl(Integer id) {
        this.url = id;
    }
}
