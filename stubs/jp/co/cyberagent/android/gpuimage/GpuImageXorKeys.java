// Key holder read by com.arialyy.aria.orm.annotation.AnnotationStringDecoder2; holds only the key, no text.
package jp.co.cyberagent.android.gpuimage;

public class GpuImageXorKeys {
    public static int mask;
}
