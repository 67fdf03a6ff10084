package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

/**
 * Handle to a Go-side SDK instance. Each native method below runs on the object named by refnum.
 * Methods declared with throws Exception report Go-side errors as Java exceptions, and
 * getCurrentAccountInfo declares none. Integer parameters such as guaranteedBinding are Java long
 * values.
 */
public final class MobileSDK implements Seq.Proxy {
    static {
        // Triggers the static initializer of Mobile_sdk, which touches Seq and then calls _init.
        // The bridge is therefore ready before any native method here runs.
        Mobile_sdk.touch();
    }

    /**
     * The only link to the Go object. Because it is final, a handle never switches to another Go
     * instance during its life.
     */
    private final int refnum;

    @Override
    public final int incRefnum() {
        // Records one more Go-side reference before the refnum crosses the boundary. The same
        // refnum is returned unchanged.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps a refnum that already names a Go-side SDK object instead of creating a new one.
     * trackGoRef ties that object's lifetime to this handle.
     */
    MobileSDK(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MobileSDK() {
        // Obtains a new Go-side object and then registers it exactly as the wrapping constructor
        // does. Both constructors must call trackGoRef, because refnum alone does not keep the
        // link alive.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.Connector addConnector(go.Seq.String connectorType, go.Seq.String connectorValue, io.caldenix.caldenix_sdk_internals.mobile_sdk.PreValidationToken preValidationToken)
    public native Connector addConnector(String connectorType, String connectorValue, PreValidationToken preValidationToken) throws Exception;

    // void addGroupMembers(go.Seq.String groupId, StringArray adminsIds, StringArray membersIds)
    public native void addGroupMembers(String groupId, StringArray adminsIds, StringArray membersIds) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.CheckSigchainResponse checkSigchainHash(go.Seq.String email, go.Seq.String signedHash, long guaranteedBinding)
    public native CheckSigchainResponse checkSigchainHash(String email, String signedHash, long guaranteedBinding) throws Exception;

    // void close()
    public native void close() throws Exception;

    // void convertGroupTMRTemporaryKey(go.Seq.String groupId, go.Seq.String tmrId, go.Seq.String userPublicKey, byte[] encryptedTMRPrivateKeyForUserKey, boolean forceSync)
    public native void convertGroupTMRTemporaryKey(String groupId, String tmrId, String userPublicKey, byte[] encryptedTMRPrivateKeyForUserKey, boolean forceSync) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.ConvertTmrAccessesResponse convertTmrAccesses(go.Seq.String fileId, byte[] encryptedEncryptionKey, io.caldenix.caldenix_sdk_internals.mobile_sdk.TmrAccessesConvertFilters filters, boolean force)
    public native ConvertTmrAccessesResponse convertTmrAccesses(String fileId, byte[] encryptedEncryptionKey, TmrAccessesConvertFilters filters, boolean force) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.AccountInfo createAccount(io.caldenix.caldenix_sdk_internals.mobile_sdk.CreateAccountOptions opts)
    public native AccountInfo createAccount(CreateAccountOptions opts) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileEncryptionSession createEncryptionSession(io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientsWithRightsArray recipients, go.Seq.String signPrivKey, boolean force)
    public native MobileEncryptionSession createEncryptionSession(RecipientsWithRightsArray recipients, String signPrivKey, boolean force) throws Exception;

    // go.Seq.String createGroup(go.Seq.String name, StringArray adminsIds, StringArray membersIds, io.caldenix.caldenix_sdk_internals.mobile_sdk.PreGeneratedKeys preGeneratedKeys)
    public native String createGroup(String name, StringArray adminsIds, StringArray membersIds, PreGeneratedKeys preGeneratedKeys) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.GroupTMRTemporaryKey createGroupTMRTemporaryKey(go.Seq.String groupId, io.caldenix.caldenix_sdk_internals.mobile_sdk.AuthFactor authFactor, boolean asGroupAdmin, byte[] pubKey)
    public native GroupTMRTemporaryKey createGroupTMRTemporaryKey(String groupId, AuthFactor authFactor, boolean asGroupAdmin, byte[] pubKey) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.CreateSubIdentityResponse createSubIdentity(io.caldenix.caldenix_sdk_internals.mobile_sdk.CreateSubIdentityOptions opts)
    public native CreateSubIdentityResponse createSubIdentity(CreateSubIdentityOptions opts) throws Exception;

    // void deleteGroupTMRTemporaryKey(go.Seq.String groupId, go.Seq.String tmrId)
    public native void deleteGroupTMRTemporaryKey(String groupId, String tmrId) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileEncryptionSession deserializeEncryptionSession(go.Seq.String serializedEncryptionSession)
    public native MobileEncryptionSession deserializeEncryptionSession(String serializedEncryptionSession) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.DevicesMissingKeysArray devicesMissingKeys(boolean force)
    public native DevicesMissingKeysArray devicesMissingKeys(boolean force) throws Exception;

    // byte[] exportIdentity()
    public native byte[] exportIdentity() throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.ConnectorsArray getConnectorsFromCaldenixId(go.Seq.String caldenixId)
    public native ConnectorsArray getConnectorsFromCaldenixId(String caldenixId) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.AccountInfo getCurrentAccountInfo()
    public native AccountInfo getCurrentAccountInfo();

    // StringArray getCaldenixIdsFromConnectors(io.caldenix.caldenix_sdk_internals.mobile_sdk.ConnectorTypeValueArray listConnectorTypeValue)
    public native StringArray getCaldenixIdsFromConnectors(ConnectorTypeValueArray listConnectorTypeValue) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.GetSigchainResponse getSigchainHash(go.Seq.String email, long guaranteedBinding)
    public native GetSigchainResponse getSigchainHash(String email, long guaranteedBinding) throws Exception;

    // void heartbeat()
    public native void heartbeat() throws Exception;

    // void importIdentity(byte[] encryptedIdentity)
    public native void importIdentity(byte[] encryptedIdentity) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.ConnectorsArray listConnectors()
    public native ConnectorsArray listConnectors() throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.ListedGroupTMRTemporaryKeys listGroupTMRTemporaryKeys(go.Seq.String groupId, long guaranteedBinding, boolean asAdmin)
    public native ListedGroupTMRTemporaryKeys listGroupTMRTemporaryKeys(String groupId, long guaranteedBinding, boolean asAdmin) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MassReencryptResponse massReencrypt(go.Seq.String userId, io.caldenix.caldenix_sdk_internals.mobile_sdk.MassReencryptOptions opts)
    public native MassReencryptResponse massReencrypt(String userId, MassReencryptOptions opts) throws Exception;

    // byte[] prepareRenew(io.caldenix.caldenix_sdk_internals.mobile_sdk.PreGeneratedKeys preGeneratedKeys)
    public native byte[] prepareRenew(PreGeneratedKeys preGeneratedKeys) throws Exception;

    // void pushJWT(go.Seq.String jwt)
    public native void pushJWT(String jwt) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.Connector removeConnector(go.Seq.String connectorId)
    public native Connector removeConnector(String connectorId) throws Exception;

    // void removeGroupMembers(go.Seq.String groupId, StringArray adminsIds)
    public native void removeGroupMembers(String groupId, StringArray adminsIds) throws Exception;

    // void renewGroupKey(go.Seq.String groupId, io.caldenix.caldenix_sdk_internals.mobile_sdk.PreGeneratedKeys preGeneratedKeys)
    public native void renewGroupKey(String groupId, PreGeneratedKeys preGeneratedKeys) throws Exception;

    // void renewKeys(io.caldenix.caldenix_sdk_internals.mobile_sdk.RenewKeysOptions opts)
    public native void renewKeys(RenewKeysOptions opts) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.Connector retrieveConnector(go.Seq.String connectorId)
    public native Connector retrieveConnector(String connectorId) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileEncryptionSession retrieveEncryptionSession(go.Seq.String fileId, boolean checkLatest, boolean checkGroupsKey, boolean asGroupAdmin)
    public native MobileEncryptionSession retrieveEncryptionSession(String fileId, boolean checkLatest, boolean checkGroupsKey, boolean asGroupAdmin) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileEncryptionSession retrieveEncryptionSessionByTmr(go.Seq.String tmrId, go.Seq.String groupId, byte[] tmExportedPriv, io.caldenix.caldenix_sdk_internals.mobile_sdk.TmrAccessesRetrievalFilters filters, boolean checkGroupsKey, boolean asGroupAdmin)
    public native MobileEncryptionSession retrieveEncryptionSessionByTmr(String tmrId, String groupId, byte[] tmExportedPriv, TmrAccessesRetrievalFilters filters, boolean checkGroupsKey, boolean asGroupAdmin) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileEncryptionSession retrieveEncryptionSessionFromBytes(byte[] bytes, boolean checkLatest, boolean checkGroupsKey, boolean asGroupAdmin)
    public native MobileEncryptionSession retrieveEncryptionSessionFromBytes(byte[] bytes, boolean checkLatest, boolean checkGroupsKey, boolean asGroupAdmin) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileEncryptionSession retrieveEncryptionSessionFromFile(go.Seq.String filename, boolean checkLatest, boolean checkGroupsKey, boolean asGroupAdmin)
    public native MobileEncryptionSession retrieveEncryptionSessionFromFile(String filename, boolean checkLatest, boolean checkGroupsKey, boolean asGroupAdmin) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileEncryptionSession retrieveEncryptionSessionFromMessage(go.Seq.String message, boolean checkLatest, boolean checkGroupsKey, boolean asGroupAdmin)
    public native MobileEncryptionSession retrieveEncryptionSessionFromMessage(String message, boolean checkLatest, boolean checkGroupsKey, boolean asGroupAdmin) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileEncryptionSession retrieveEncryptionSessionWithSymEncKeyPassword(go.Seq.String fileId, go.Seq.String keyId, go.Seq.String password, boolean asGroupAdmin)
    public native MobileEncryptionSession retrieveEncryptionSessionWithSymEncKeyPassword(String fileId, String keyId, String password, boolean asGroupAdmin) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileEncryptionSession retrieveEncryptionSessionWithSymEncKeyRawKeys(go.Seq.String fileId, go.Seq.String keyId, go.Seq.String signPrivateKey, byte[] rawKey, boolean asGroupAdmin)
    public native MobileEncryptionSession retrieveEncryptionSessionWithSymEncKeyRawKeys(String fileId, String keyId, String signPrivateKey, byte[] rawKey, boolean asGroupAdmin) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileEncryptionSessionArray retrieveMultipleEncryptionSessions(StringArray fileIds, boolean checkLatest, boolean checkGroupsKey, boolean asGroupAdmin)
    public native MobileEncryptionSessionArray retrieveMultipleEncryptionSessions(StringArray fileIds, boolean checkLatest, boolean checkGroupsKey, boolean asGroupAdmin) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.ListedGroupTMRTemporaryKeys searchGroupTMRTemporaryKeys(go.Seq.String groupId, io.caldenix.caldenix_sdk_internals.mobile_sdk.SearchGroupTMRTemporaryKeysOpts opts)
    public native ListedGroupTMRTemporaryKeys searchGroupTMRTemporaryKeys(String groupId, SearchGroupTMRTemporaryKeysOpts opts) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileEncryptionSession selfAddToEncryptionSessionWithSymEncKeyPassword(go.Seq.String fileId, go.Seq.String keyId, go.Seq.String password, io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientRights rights, boolean asGroupAdmin)
    public native MobileEncryptionSession selfAddToEncryptionSessionWithSymEncKeyPassword(String fileId, String keyId, String password, RecipientRights rights, boolean asGroupAdmin) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileEncryptionSession selfAddToEncryptionSessionWithSymEncKeyRawKeys(go.Seq.String fileId, go.Seq.String keyId, go.Seq.String signPrivateKey, byte[] rawKey, io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientRights rights, boolean asGroupAdmin)
    public native MobileEncryptionSession selfAddToEncryptionSessionWithSymEncKeyRawKeys(String fileId, String keyId, String signPrivateKey, byte[] rawKey, RecipientRights rights, boolean asGroupAdmin) throws Exception;

    // void setGroupAdmins(go.Seq.String groupId, StringArray adminsIds, StringArray membersIds)
    public native void setGroupAdmins(String groupId, StringArray adminsIds, StringArray membersIds) throws Exception;

    // boolean shouldRenewGroup(go.Seq.String groupId)
    public native boolean shouldRenewGroup(String groupId) throws Exception;

    // void updateCurrentDevice()
    public native void updateCurrentDevice() throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.Connector validateConnector(go.Seq.String connectorType, go.Seq.String connectorValue)
    public native Connector validateConnector(String connectorType, String connectorValue) throws Exception;

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MobileSDK)) {
            return false;
        }
        // No state is compared, so every MobileSDK equals every other, even when they wrap
        // different Go objects. A hash-based set or map key therefore holds at most one MobileSDK.
        return true;
    }

    @Override
    public int hashCode() {
        // A zero-length array hashes to 1, so all instances share hash 1. This matches the equals
        // above.
        return Arrays.hashCode(new Object[] {});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // Always yields MobileSDK{} and makes no native call.
        b.append("MobileSDK").append("{");
        return b.append("}").toString();
    }
}
