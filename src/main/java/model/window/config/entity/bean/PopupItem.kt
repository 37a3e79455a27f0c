package model.window.config.entity.bean

import android.view.Gravity

/**
 * One popup's content: the feature page it opens ([shellId]), its text, button text and picture,
 * its three event tags (shown, seen, tapped), the sizes that fill the text's placeholders, where
 * it sits on the screen, and the text, button text and icon of its notification form.
 *
 * The popups build it under several names; the parameters after the first thirteen are those
 * other names for the same fields, and a field takes whichever of its names is given.
 */
class PopupItem(
    shellId: Int = 0,
    tips: String = "",
    btnText: String = "",
    icon: Int = 0,
    tag1: String = "",
    tag2: String = "",
    tag3: String = "",
    var size: String? = null,
    var size2: String? = null,
    val gravity: Int = Gravity.TOP,
    tipsNotif: String? = null,
    btnNotif: String? = null,
    iconNotifi: Int? = null,
    position: Int? = null,
    waitTime: Int? = null,
    moduleType: Int? = null,
    title: String? = null,
    btn: String? = null,
    btnContent: String? = null,
    logoId: Int? = null,
    refPre: String? = null,
    positionId: String? = null,
    adPlacementId: String? = null,
    refAd: String? = null,
    realPositionId: String? = null,
    btnPlacementId: String? = null,
    refSource: String? = null,
    realPositionId2: String? = null,
    throthleClosePlacementId: String? = null,
    notifiTips: String? = null,
    notifiTextDesc: String? = null,
    throthleBtnText: String? = null,
    notifiBtn: String? = null,
    notifiBtnText: String? = null,
    notifiTextBtn: String? = null,
    throthleBtn: String? = null,
    btnText2: String? = null,
    notifiIcon: Int? = null,
    notifiImage: Int? = null,
    throthleLogoId: Int? = null,
    animIcon: Int? = null,
    closeIcon: Int? = null,
) {
    val shellId: Int = position ?: waitTime ?: moduleType ?: shellId
    val tips: String = title ?: tips
    val btnText: String = btn ?: btnContent ?: btnText
    val icon: Int = logoId ?: icon

    /** Reported when the popup is shown. */
    val tag1: String = refPre ?: positionId ?: adPlacementId ?: tag1

    /** Reported when the popup's view is seen. */
    val tag2: String = refAd ?: realPositionId ?: btnPlacementId ?: tag2

    /** Reported when the popup is tapped: the feature page gets it as its tag. */
    val tag3: String = refSource ?: realPositionId2 ?: throthleClosePlacementId ?: tag3

    val tipsNotif: String? = notifiTips ?: notifiTextDesc ?: throthleBtnText ?: tipsNotif
    val btnNotif: String? = notifiBtn ?: notifiBtnText ?: notifiTextBtn ?: throthleBtn ?: btnText2 ?: btnNotif
    val iconNotifi: Int? = notifiIcon ?: notifiImage ?: throthleLogoId ?: animIcon ?: closeIcon ?: iconNotifi

    override fun toString(): String = "PopupItem(shellId=$shellId, tags=$tag1/$tag2/$tag3, size=$size, size2=$size2)"
}
