package b;

/** The object instance that ChangeEvent case 3 reads. */
public final class ApiHolder {
    public static final ApiHolder INSTANCE = new ApiHolder();

    private ApiHolder() {
    }
}
