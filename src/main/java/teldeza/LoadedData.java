package teldeza;

/** The entries read from one pass over the data zip; each stays null when its entry is absent. */
public final class LoadedData {
    public byte[] lightsBytes;
    public byte[] groupBytes;
    public byte[] parserBytes;
    public byte[] pfkBytes;
    public byte[] namedBytes;
    public byte[] otherNamedBytes;
}
