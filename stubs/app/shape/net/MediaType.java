// Stand-in for OkHttp's MediaType (second renamed copy): the same content type as BodyType, under
// the name the body classes use.
package app.shape.net;

public class MediaType extends BodyType {

    public MediaType(okhttp3.MediaType type) {
        super(type);
    }
}
