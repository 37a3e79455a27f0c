/*
 * Lists the three contact match modes: ALL, PHONE and NAME.
 */
package ad.nativead.topon

enum class ContactMatchType{
    ALL, PHONE, NAME
}
