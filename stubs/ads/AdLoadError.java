package ads;

/**
 * Stand-in for the ads SDK's load error, under the name the code uses. No ad service is rebuilt,
 * so every request ends in one, and the code reads nothing from it.
 */
public class AdLoadError {
}
