/*
 * Single-method callback that receives one result value of type T.
 */
package teldeza;

public interface Callback<T>{
    public void onResult(T data);
}
