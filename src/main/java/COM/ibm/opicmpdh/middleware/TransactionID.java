package COM.ibm.opicmpdh.middleware;

/**
 * Type of a transaction id. Database only declares (unused) locals of this type, so it has no
 * members.
 */
public final class TransactionID {
}
