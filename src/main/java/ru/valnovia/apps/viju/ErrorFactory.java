package ru.valnovia.apps.viju;

/**
 * Утилитный класс для создания ошибок.
 */
public final class ErrorFactory {
    /**
     * Создает ошибку с сообщением из префикса и числа.
     * @param capacity начальная емкость {@link StringBuilder}
     * @param prefix начало сообщения ошибки, например "message: "
     * @param error число, дописываемое к сообщению
     * @param cause причина ошибки
     * @return {@link WrappedError} ошибка
     */
    public static WrappedError create(int capacity, String prefix, int error, Throwable cause) {
        // The capacity only presizes the builder; prefix "code " with error 7 gives "code 7".
        return WrappedError.create(new StringBuilder(capacity).append(prefix).append(error).toString(), cause);
    }
}
