package app.fenlalia.hueApi.domain.entities;

/**
 * The "stream" object of an entertainment group. A plain class, so Moshi reads and writes it by its
 * fields; the bridge's other stream keys are skipped.
 */
public class EntertainmentStream {
    public Boolean active;

    public EntertainmentStream() {
    }

    public EntertainmentStream(Boolean active) {
        this.active = active;
    }
}
