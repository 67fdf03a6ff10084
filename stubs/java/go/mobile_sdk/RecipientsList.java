// Stand-in for the Go type RecipientsList of the product's native core (see Bridge.java): the
// recipients of a session, read by index.
package go.mobile_sdk;

import java.util.ArrayList;
import java.util.List;

final class RecipientsList {
    final List<Object> caldenixRecipients = new ArrayList<>(), symEncKeys = new ArrayList<>(),
            tmrAccesses = new ArrayList<>(), proxySessions = new ArrayList<>();

    static Object at(List<Object> list, long index) throws Exception {
        if (index < 0 || index >= list.size()) throw Bridge.error(400, "INVALID_INDEX", "index " + index + " out of range");
        return list.get((int) index);
    }

    Object getCaldenixRecipient(long i) throws Exception { return at(caldenixRecipients, i); }
    Object getSymEncKey(long i) throws Exception { return at(symEncKeys, i); }
    Object getTmrAccess(long i) throws Exception { return at(tmrAccesses, i); }
    Object getProxySession(long i) throws Exception { return at(proxySessions, i); }
    long caldenixRecipientsSize() { return caldenixRecipients.size(); }
    long symEncKeysSize() { return symEncKeys.size(); }
    long tmrAccessesSize() { return tmrAccesses.size(); }
    long proxySessionsSize() { return proxySessions.size(); }
}
