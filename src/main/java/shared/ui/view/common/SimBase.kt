package shared.ui.view.common

/** A phone's SIM slots as DeviceIds reads them: the IMEI, IMSI and operator of slot 0 or 1. */
interface SimBase {
    fun getImei(slot: Int): String

    fun getImsi(slot: Int): String

    fun getOperator(slot: Int): String
}
