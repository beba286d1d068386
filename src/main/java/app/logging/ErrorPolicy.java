/*
 * Enum with two constants, OnErrorDiscard and OnErrorRecover, and no fields or methods.
 */
package app.logging;

public enum ErrorPolicy {
	OnErrorDiscard,
	OnErrorRecover
}
