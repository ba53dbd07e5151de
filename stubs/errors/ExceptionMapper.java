// Stands in for Google Play services' ApiExceptionMapper (the name WelcomeSlider uses): turns a failed call's status
// into an exception. Sign-in calls here do not fail, so it has nothing to map.
package errors;

public class ExceptionMapper {
}
