/*
 * Describes one filter entry as three strings plus a selection flag, all given to the one
 * constructor and each replaceable through its setter.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * The Keep annotation stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class MyVideoFilterBean {

    private String filter;
    private String filterName;
    private String filterId;
    private boolean isSelect;

    public MyVideoFilterBean(String filter, String filterName, String filterId, boolean isSelect) {
        this.filter = filter;
        this.filterName = filterName;
        this.filterId = filterId;
        this.isSelect = isSelect;
    }

    public String getFilter() {
        return filter;
    }

    public String getFilterId() {
        return filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    /**
     * Changes only this instance, so no other entry is cleared; keeping a single entry selected is
     * left to whoever holds the list.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
