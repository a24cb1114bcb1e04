package teldeza;

/**
 * The bridge data source (its implementation is BridgeResourceRepository). Its suspending calls are
 * declared in SuspendBridgeDataSource: from Java each takes a continuation that receives its
 * ApiResult.
 */
public interface SceneDao4 extends SuspendBridgeDataSource {
}
