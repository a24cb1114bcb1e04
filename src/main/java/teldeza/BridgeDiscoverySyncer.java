package teldeza;

/**
 * Syncs discovered bridges with stored ones, matched by hueId.
 */
public final class BridgeDiscoverySyncer {
    public final BaseDao bridgeDao;
    public final ItemSyncer<Bridge, Bridge, String> bridgeDiscoveryResultSyncer;
    public final EntityWriter entityInserter;
    public final TransactionRunner transactionRunner;

    @Ul0(c = "app.fenlalia.data.repositories.bridges.LocalBridgeStore$bridgeDiscoveryResultSyncer$2", f = "LocalBridgeStore.kt", l = {}, m = "invokeSuspend")
    final class DiscoveryResultMerger extends Xl0 implements tm0 {
        public Object discoveredBridge;
        public Object storedBridge;

        public DiscoveryResultMerger(Gl0<? super DiscoveryResultMerger> continuation) {
            super(3, (Gl0) continuation);
        }

        @Override
        public final Object l(Object obj) {
            try {
                sO.T4(obj);
                Bridge discoveredBridge = (Bridge) this.discoveredBridge;
                Bridge storedBridge = (Bridge) this.storedBridge;

                // A null stored bridge means the discovered bridge is new, so it is returned as
                // is.
                if (storedBridge != null) {
                    // Fails when neither bridge has a usable ip, because the merged bridge would
                    // have none.
                    if (LD0.m(storedBridge.ip) && LD0.m(discoveredBridge.ip)) {
                        throw new Exception("Local and network ip is blank!");
                    }

                    // The discovered ip wins unless it is blank, and the name is chosen the same
                    // way. The mask 2147483635 is 0x7FFFFFFF with bits 2 and 3 cleared, the ip and
                    // name positions.
                    String ip = LD0.m(discoveredBridge.ip) ? storedBridge.ip : discoveredBridge.ip;
                    String name = discoveredBridge.name;

                    // the mask keeps every stored value except ip and name
                    discoveredBridge = Bridge.copy(storedBridge,
                            0L,
                            null,
                            ip,
                            (name == null || LD0.m(name)) ? storedBridge.name : discoveredBridge.name,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            2147483635);
                }

                return discoveredBridge;
            } catch (Throwable thrown) {
                // Rethrows checked exceptions, such as the blank-ip one, without wrapping them.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public Object m(Object obj, Object obj2, Object obj3) {
            // A fresh merger per call keeps concurrent merges from sharing fields.
            DiscoveryResultMerger merger = new DiscoveryResultMerger((Gl0) obj3);
            merger.discoveredBridge = (Bridge) obj;
            merger.storedBridge = (Bridge) obj2;
            return merger.l(Zk0.a);
        }

        // rethrows a checked exception without declaring it
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public BridgeDiscoverySyncer(EntityWriter entityInserter, BaseDao bridgeDao, TransactionRunner transactionRunner, Logger3 logger) {
        Im0.e(entityInserter, "entityInserter");
        Im0.e(bridgeDao, "bridgeDao");
        Im0.e(transactionRunner, "transactionRunner");
        Im0.e(logger, "logger");

        this.entityInserter = entityInserter;
        this.bridgeDao = bridgeDao;
        this.transactionRunner = transactionRunner;
        // BridgeIdFlow supplies hueId as the match key, and DiscoveryResultMerger combines each
        // match.
        this.bridgeDiscoveryResultSyncer = HueExtensionsKt.itemSyncer(bridgeDao, new BridgeIdFlow(null), new DiscoveryResultMerger(null), logger);
    }
}
