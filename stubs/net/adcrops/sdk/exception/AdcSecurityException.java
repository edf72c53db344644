// Stand-in for the adcrops SDK's initialization error.
package net.adcrops.sdk.exception;

public class AdcSecurityException extends Exception {
}
