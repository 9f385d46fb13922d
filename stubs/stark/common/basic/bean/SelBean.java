// Stand-in for the maker's SDK base of selectable beans (nothing of it is called here).
package stark.common.basic.bean;

public class SelBean {
}
