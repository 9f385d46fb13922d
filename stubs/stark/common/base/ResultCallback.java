// Stand-in for the maker's SDK untyped request callback.
package stark.common.base;

public interface ResultCallback extends RequestCallback<Object> {
}
