/*
 * Maps each ConnectionState2 ordinal to a case number so switches over that enum can use a plain
 * int table.
 */
package teldeza;

public final class ConnectionStateMap {
    public static final int[] $SwitchMap$teldeza$ConnectionState2;

    static {
        ConnectionState2.values();
        // States not assigned below keep 0, which means no case for that state.
        int[] ordinals = new int[7];
        ordinals[ConnectionState2.CONNECTED.ordinal()] = 1;
        ordinals[ConnectionState2.CONNECTED_REMOTE.ordinal()] = 2;
        ordinals[ConnectionState2.CONNECTING.ordinal()] = 3;
        ordinals[ConnectionState2.PUSH_LINKING.ordinal()] = 4;
        ordinals[ConnectionState2.PUSH_LINK_REQUIRED.ordinal()] = 5;
        $SwitchMap$teldeza$ConnectionState2 = ordinals;
    }
}
