/*
 * Declares one Boolean-returning check, iAudit, for implementing types to supply.
 */
package ad.nativead.topon

interface Auditable {
    fun iAudit(): Boolean
}
