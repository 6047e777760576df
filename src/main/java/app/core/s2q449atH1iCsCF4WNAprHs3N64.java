package app.core;

/** kotlinx-datetime's UtcOffsetFormat.Builder: the UTC-offset format builder over a structure. */
public final class s2q449atH1iCsCF4WNAprHs3N64 extends ByteSink {
    public s2q449atH1iCsCF4WNAprHs3N64(fk1SodX611K86ZL structure) {
        super(structure);
    }
}
