// Stands in for Google Play services' ApiExceptionMapper (the name BaseActivity uses).
package apiutil;

import errors.ExceptionMapper;

public class DefaultExceptionMapper extends ExceptionMapper {
}
