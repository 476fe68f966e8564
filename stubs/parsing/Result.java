// Stand-in for the unidentified XML parser's result (a status code).
package parsing;

public final class Result {
    public final int code;

    public Result(int code) {
        this.code = code;
    }
}
