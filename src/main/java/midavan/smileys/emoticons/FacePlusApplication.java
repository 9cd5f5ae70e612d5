/*
 * Application subclass that adds no behavior to the default Application.
 */
package midavan.smileys.emoticons;

import android.app.Application;

public class FacePlusApplication extends Application {

}
