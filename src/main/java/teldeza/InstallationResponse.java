/*
 * Immutable value form of a Firebase installations response: uri, fid, refresh token, auth token
 * and response code, each set once in the constructor, and any of them may be null. The getters
 * override the library's abstract ones, equals and hashCode cover all five fields, and toBuilder
 * hands the same values to a library builder, so a changed copy can be made while this object
 * stays as it is.
 */
package teldeza;

import com.google.firebase.installations.remote.TokenResult;

public final class InstallationResponse extends com.google.firebase.installations.remote.InstallationResponse {
    public final TokenResult authToken;
    public final String fid;
    public final String refreshToken;
    public final com.google.firebase.installations.remote.InstallationResponse.ResponseCode responseCode;
    public final String uri;

    /**
     * Fields are compared in the order uri, fid, refresh token, auth token, response code, and the
     * chain stops at the first mismatch; two nulls count as equal.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any library InstallationResponse is accepted, not only this class. Fields are read through the
        // getters, so another implementation holding the same five values compares equal.
        if (!(obj instanceof com.google.firebase.installations.remote.InstallationResponse)) {
            return false;
        }
        com.google.firebase.installations.remote.InstallationResponse installationResult = (com.google.firebase.installations.remote.InstallationResponse) obj;
        String uri = this.uri;
        String fid = this.fid;
        String refreshToken = this.refreshToken;
        TokenResult authToken = this.authToken;
        com.google.firebase.installations.remote.InstallationResponse.ResponseCode responseCode = this.responseCode;
        return (uri == null ? installationResult.getUri() == null : uri.equals(installationResult.getUri()))
                && (fid == null ? installationResult.getFid() == null : fid.equals(installationResult.getFid()))
                && (refreshToken == null ? installationResult.getRefreshToken() == null : refreshToken.equals(installationResult.getRefreshToken()))
                && (authToken == null ? installationResult.getAuthToken() == null : authToken.equals(installationResult.getAuthToken()))
                && (responseCode == null ? installationResult.getResponseCode() == null : responseCode.equals(installationResult.getResponseCode()));
    }

    @Override
    public TokenResult getAuthToken() {
        return this.authToken;
    }

    @Override
    public String getFid() {
        return this.fid;
    }

    @Override
    public String getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    public com.google.firebase.installations.remote.InstallationResponse.ResponseCode getResponseCode() {
        return this.responseCode;
    }

    @Override
    public String getUri() {
        return this.uri;
    }

    /**
     * Copies every field into a fresh builder from the superclass builder(); edits made to that
     * builder cannot change this object, whose fields are final.
     */
    @Override
    public Builder toBuilder() {
        return builder().setUri(uri).setFid(fid).setRefreshToken(refreshToken).setAuthToken(authToken)
                .setResponseCode(responseCode);
    }

    /**
     * Each field's hash, or 0 for null, is XORed into a running value in the same field order as
     * equals, and the running value is multiplied by the same constant after every field but the
     * last; the first step XORs the uri hash with that constant. Equal objects therefore hash
     * equal, and int overflow in the multiplications simply wraps.
     */
    @Override // java.lang.Object
    public int hashCode() {
        String uri = this.uri;
        int i = 0;
        int withUri = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        String fid = this.fid;
        int withFid = (withUri ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        int withRefreshToken = (withFid ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        TokenResult authToken = this.authToken;
        int withAuthToken = (withRefreshToken ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        com.google.firebase.installations.remote.InstallationResponse.ResponseCode responseCode = this.responseCode;
        if (responseCode != null) {
            i = responseCode.hashCode();
        }
        return withAuthToken ^ i;
    }

    /**
     * Produces InstallationResponse{uri=..., fid=..., refreshToken=..., authToken=...,
     * responseCode=...}; a null field prints as "null", since StringBuilder.append writes that
     * text for a null reference.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = DataBindingStrings.startBuilder("InstallationResponse{uri=");
        builder.append(this.uri);
        builder.append(", fid=");
        builder.append(this.fid);
        builder.append(", refreshToken=");
        builder.append(this.refreshToken);
        builder.append(", authToken=");
        builder.append(this.authToken);
        builder.append(", responseCode=");
        builder.append(this.responseCode);
        builder.append("}");
        return builder.toString();
    }

    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken,
            com.google.firebase.installations.remote.InstallationResponse.ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }
}
