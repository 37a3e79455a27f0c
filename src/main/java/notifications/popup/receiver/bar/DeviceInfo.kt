/*
 * Returns the runtime simple name doubled, runs fixed-count loops, and defines PhoneModel, whose
 * entries each hold an index, two more integers, a brand, a model and an OS version, with a
 * companion that lists them all.
 */
package notifications.popup.receiver.bar

class DeviceInfo {

    fun simpleNameDoubledBase(): String {
        val sname: String = this::class.java.simpleName
        if (sname.isEmpty()) return sname
        return sname + sname
    }
    fun pauseLong() {
        repeat(41) { }
        pauseShort() }
    fun simpleNameDoubledLong(): String {
        simpleNameDoubledBase()
        val sname: String = this::class.java.simpleName
        if (sname.isEmpty()) return sname
        return sname + sname
    }
    fun pauseShort() {
        repeat(11) { }
    }

    // 定义枚举类型，用于表示手机型号
    enum class PhoneModel(val index: Int,val showtzlAny: Int,val showhenfutype: Int, val brand: String, val model: String,val os_ver_name : String) {
        ShiPeiPhone0(0, 3,2,"google", "Pixel 3 XL","12"),
        ShiPeiPhone1(0, 3,2, "samsung", "SM-A326U","12"),

        ShiPeiPhone2(0, 1,2, "dandelion", "M2006C3LG","10");


        companion object {
            /**
             * Copies values() in declaration order into a fresh list, so callers may change the
             * list without touching the enum.
             */
            fun getAllModels(): ArrayList<PhoneModel> {
                val carArrayList: ArrayList<PhoneModel> = arrayListOf()
                repeat(PhoneModel.values().size) { i ->
                    carArrayList.add(PhoneModel.values()[i])
                }
                return carArrayList
            }
        }
    }


}
