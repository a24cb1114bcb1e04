package teldeza;

/**
 * The groups of the bridges (implementation HueGroupDataSource). Its suspending calls are declared
 * in GroupDataSource: from Java each takes a continuation that receives its ApiResult.
 */
public interface BridgeApi extends GroupDataSource {
}
