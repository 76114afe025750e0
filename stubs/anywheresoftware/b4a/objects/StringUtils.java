// Stand-in for the B4A StringUtils library: the project only creates an instance.
package anywheresoftware.b4a.objects;

/**
 * This stub is empty, unlike the B4A StringUtils library, which has methods such as EncodeBase64.
 */
public class StringUtils {
}
