// Stand-in for the platform serializer.
package kd.bos.dataentity.serialization;

import java.io.Serializable;
import java.util.Base64;

public class SerializationUtils {
    public static Object deSerializeFromBase64(String base64) {
        return org.apache.commons.lang3.SerializationUtils.deserialize(Base64.getDecoder().decode(base64));
    }

    public static String serializeToBase64(Object object) {
        byte[] bytes = org.apache.commons.lang3.SerializationUtils.serialize((Serializable) object);
        return Base64.getEncoder().encodeToString(bytes);
    }
}
