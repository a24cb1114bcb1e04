package app.fenlalia.hueApi.domain.entities;

/**
 * Body of the user creation call (POST /api): {"devicetype":"app#device"}. A plain class, so Moshi
 * writes it by its field.
 */
public class HueAuthorize {
    public String devicetype;

    public HueAuthorize(String devicetype) {
        this.devicetype = devicetype;
    }
}
