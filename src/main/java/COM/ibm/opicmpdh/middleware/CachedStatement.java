package COM.ibm.opicmpdh.middleware;

/**
 * Type of a statement kept for reuse. Database only declares (unused) locals of this type, so it
 * has no members.
 */
public final class CachedStatement {
}
