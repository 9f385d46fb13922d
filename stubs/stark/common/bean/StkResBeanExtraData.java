// Stand-in for the maker's SDK resource item whose extra data is parsed into T.
package stark.common.bean;

public class StkResBeanExtraData<T> extends StkResBean {
    private T extraData;

    public T getExtraData() {
        return extraData;
    }
}
