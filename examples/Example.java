/*
 * Two separate SDK instances on the same API stand in for two users, so each keeps its own
 * account. main runs the steps in the order they depend on each other: start both SDKs, create
 * both accounts, then build a recipient list from Bob's user ID. Alice then creates a session and
 * encrypts a message, and Bob retrieves the session from that message and decrypts it. Finally a
 * second account is created on Alice's SDK, and the exception it throws is read field by field
 * through CaldenixException.
 */
import io.caldenix.caldenix_sdk.CaldenixException;
import io.caldenix.caldenix_sdk_internals.mobile_sdk.*;

/**
 * Starts the SDK as an app does, creates accounts for two users on one API, shares an encrypted
 * message from the first to the second, and reads a failure through CaldenixException.
 */
public class Example {
    /**
     * Each call builds new options with the given API URL and the fixed app id and returns a
     * separate SDK instance, so calling it twice gives Alice and Bob independent state.
     */
    static MobileSDK start(String apiUrl) throws Exception {
        SdkInitializeOptions options = new SdkInitializeOptions();
        options.setApiURL(apiUrl);
        options.setAppId("example-app");
        return Mobile_sdk.initialize(options);
    }

    /**
     * The device name is derived from the display name, for example "Alice" gives "Alice's phone".
     * The same signup JWT string is sent for every account.
     */
    static AccountInfo createAccount(MobileSDK sdk, String name) throws Exception {
        CreateAccountOptions account = new CreateAccountOptions();
        account.setDisplayName(name);
        account.setDeviceName(name + "'s phone");
        account.setSignupJWT("signup-jwt-from-the-app-server");
        return sdk.createAccount(account);
    }

    public static void main(String[] args) throws Exception {
        MobileSDK alice = start("https://api.example.test");
        MobileSDK bob = start("https://api.example.test");
        // Both accounts must exist before sharing, because Bob's user ID comes from the
        // AccountInfo returned here.
        AccountInfo aliceAccount = createAccount(alice, "Alice");
        AccountInfo bobAccount = createAccount(bob, "Bob");
        System.out.println("Alice: " + aliceAccount);
        System.out.println("Bob:   " + bobAccount);

        // Only the read right is set for Bob, so he can decrypt the session.
        RecipientRights rights = new RecipientRights();
        rights.setRead(true);
        RecipientWithRights recipient = new RecipientWithRights();
        recipient.setRecipientId(bobAccount.getUserId());
        recipient.setRights(rights);
        RecipientsWithRightsArray recipients = new RecipientsWithRightsArray();
        recipients.add(recipient);
        MobileEncryptionSession session = alice.createEncryptionSession(recipients, "", false);
        String encrypted = session.encryptMessage("Hello Bob, this is Alice.");
        System.out.println("Alice encrypted: " + encrypted);

        // Bob passes no session ID, because the session is looked up from the encrypted message
        // itself. Only the message has to travel from Alice to Bob.
        MobileEncryptionSession bobsSession = bob.retrieveEncryptionSessionFromMessage(encrypted, false, false, false);
        System.out.println("Bob reached the session: " + bobsSession.getRetrievalDetails());
        System.out.println("Bob decrypted: " + bobsSession.decryptMessage(encrypted));

        try {
            // Alice's SDK already holds an account, so this call is expected to throw.
            createAccount(alice, "Alice again");
        } catch (Exception e) {
            // The wrapped exception's message is parsed into status, code and description. A
            // message that cannot be parsed yields code FAILED_DESERIALIZATION and a null status,
            // which the concatenation prints as "null".
            CaldenixException error = new CaldenixException(e);
            System.out.println("A second account fails: status=" + error.getStatus() + " code=" + error.getCode()
                    + " description=" + error.getDescription());
        }
    }
}
