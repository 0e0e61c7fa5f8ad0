/*
 * Keeps users and their subscriptions in local storage behind the AuthNetworkDataSource contract.
 * saveUser splits a User into a UserEntity written through the DAO and, when one is present, a
 * SubscriptionEntity passed to a separate suspend handler. getUserById reads the stored rows back
 * as a Flow and rebuilds User objects from them. Only these two operations work: every other
 * method of the contract throws IllegalStateException as soon as it is called.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.Auth
import ru.vellanix.apps.tv1000play.model.models.auth.DeviceInfo
import ru.vellanix.apps.tv1000play.model.models.auth.Session
import ru.vellanix.apps.tv1000play.model.models.auth.User
import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth
import ru.vellanix.apps.tv1000play.model.models.auth.UserExist
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Both constructor dependencies serve only saveUser and getUserById: database both writes and
 * reads user rows, while subscriptionStore is used only to write subscriptions.
 */
class AuthDatabaseDataSource(
  private val database: UserDao,
  private val subscriptionStore: SuspendHandler,
) : AuthNetworkDataSource {

  /**
   * authProviders, invoices and currentProfileId come back empty because saveUser does not write them.
   * Every stored user is reported as isCached.
   */
  override fun getUserById(id: String): Flow<List<User>> {
    // Emits one mapped list for each list the DAO flow emits, converting entry by entry, so an
    // empty result gives an empty list rather than an error.
    return database.getUserById(id).map { list ->
      list.map { entity ->
        User(
          id = entity.user.id,
          email = entity.user.email,
          phoneNumber = entity.user.phoneNumber,
          name = entity.user.name,
          unconfirmedEmail = entity.user.unconfirmedEmail,
          unconfirmedPhoneNumber = entity.user.unconfirmedPhoneNumber,
          userType = entity.user.userType,
          authProviders = emptyList(),
          subscription = entity.subscription?.run {
            // A user row with no subscription row gives subscription = null; here this.id is the
            // subscription's own id, not the user's.
            Subscription(
              id = this.id,
              canceledAt = canceledAt,
              platform = platform,
              state = state,
              duration = duration,
              durationUnit = durationUnit,
              trialDuration = trialDuration,
              trialDurationUnit = trialDurationUnit,
              endsAt = endsAt,
              invoices = emptyList(),
              active = active,
              recurrent = recurrent,
              trial = trial,
              price = price,
              priceCurrency = priceCurrency
            )
          },
          currentProfileId = null,
          isCached = true,
        )
      }
    }
  }

  /**
   * Writes the user row first; the subscription is stored only when present, so a null
   * subscription makes this method write nothing for it.
   */
  override suspend fun saveUser(user: User) {
    database.insertUser(
      UserEntity(
        id = user.id,
        email = user.email,
        phoneNumber = user.phoneNumber,
        name = user.name,
        unconfirmedEmail = user.unconfirmedEmail,
        unconfirmedPhoneNumber = user.unconfirmedPhoneNumber,
        userType = user.userType,
      )
    )

    user.subscription?.run {
      // Inside run, id is the subscription's id while userId comes from user.id, which ties the
      // row to the user written above; invoices are not carried into the entity.
      subscriptionStore.handle(
        SubscriptionEntity(
          id = id,
          userId = user.id,
          canceledAt = canceledAt,
          platform = platform,
          state = state,
          duration = duration,
          durationUnit = durationUnit,
          trialDuration = trialDuration,
          trialDurationUnit = trialDurationUnit,
          endsAt = endsAt,
          active = active,
          recurrent = recurrent,
          trial = trial,
          price = price,
          priceCurrency = priceCurrency
        )
      )
    }
  }

  /**
   * This and every method below throw IllegalStateException; the Flow-returning ones throw when
   * called, before any flow exists, so a catch operator on the returned flow never sees it.
   */
  override fun getSessions(): Flow<List<Session>> {
    throw IllegalStateException("getSessions is not supported")
  }

  override fun signInWithPassword(
    login: String,
    password: String,
    deviceId: String,
    deviceInfo: DeviceInfo
  ): Flow<UserAuth> {
    throw IllegalStateException("signInWithPassword is not supported")
  }

  override fun refreshSession(refreshToken: String, deviceInfo: DeviceInfo): Flow<UserAuth> {
    throw IllegalStateException("refreshSession is not supported")
  }

  override fun signUp(
    email: String,
    password: String,
    name: String,
    deviceInfo: DeviceInfo,
    visitorId: String,
    appsFlyerData: Map<String, String>
  ): Flow<UserAuth> {
    throw IllegalStateException("signUp is not supported")
  }

  override fun getCurrentUser(): Flow<User> {
    throw IllegalStateException("getCurrentUser is not supported")
  }

  /**
   * The suspend operations fail the same way on their first call, so the calling coroutine
   * completes exceptionally.
   */
  override suspend fun sendPasswordRecoveryToken(email: String) {
    throw IllegalStateException("sendPasswordRecoveryToken is not supported")
  }

  override fun checkResetPasswordTokenIsValid(token: String): Flow<Boolean> {
    throw IllegalStateException("checkResetPasswordTokenIsValid is not supported")
  }

  override suspend fun resetPassword(
    token: String,
    password: String
  ) {
    throw IllegalStateException("resetPassword is not supported")
  }

  override suspend fun sendOtpToPhone(phone: String) {
    throw IllegalStateException("sendOtpToPhone is not supported")
  }

  override suspend fun sendOtpToEmail(email: String) {
    throw IllegalStateException("sendOtpToEmail is not supported")
  }

  override fun signInWithOtp(
    login: String,
    otp: String,
    deviceId: String,
    deviceInfo: DeviceInfo
  ): Flow<Auth> {
    throw IllegalStateException("signInWithOtp is not supported")
  }

  override fun isUserExists(email: String, phone: String): Flow<UserExist> {
    throw IllegalStateException("isUserExists is not supported")
  }

  override suspend fun setUserPassword(
    phone: String,
    otp: String,
    password: String,
    passwordConfirm: String,
    deviceId: String
  ) {
    throw IllegalStateException("setUserPassword is not supported")
  }

  override fun updateUserPassword(
    oldPassword: String,
    newPassword: String
  ): Flow<User> {
    throw IllegalStateException("updateUserPassword is not supported")
  }

  override fun updateUserEmail(email: String): Flow<User> {
    throw IllegalStateException("updateUserEmail is not supported")
  }

  override fun updateUserPhone(phone: String): Flow<User> {
    throw IllegalStateException("updateUserPhone is not supported")
  }

  override suspend fun invalidateSession(sessionId: String) {
    throw IllegalStateException("invalidateSession is not supported")
  }

  override suspend fun confirmTvSession(code: String) {
    throw IllegalStateException("confirmTvSession is not supported")
  }
}
