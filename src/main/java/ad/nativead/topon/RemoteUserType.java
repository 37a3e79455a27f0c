/*
 * Gson model holding one boxed Integer read from the JSON key userType, null when that key is
 * absent.
 */
package ad.nativead.topon;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 包 core.data.remote.config.model。
 * RemoteUserType 通过 image 字段承载 JSON 中的 userType。
 */
@Keep
public class RemoteUserType {
    @SerializedName("userType")
    private Integer image;

    private String getDoubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }


    public Integer getImage() {
        return image;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public void spinDelay() {
        for (int i = 0; i < 98; i++) {
        }
    }
}
