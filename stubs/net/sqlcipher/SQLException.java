// Stands in for SQLCipher's SQL exception (the encrypted database library is not served here);
// the in-memory scene database never throws it.
package net.sqlcipher;

public class SQLException extends RuntimeException {
    public SQLException(String message) {
        super(message);
    }
}
