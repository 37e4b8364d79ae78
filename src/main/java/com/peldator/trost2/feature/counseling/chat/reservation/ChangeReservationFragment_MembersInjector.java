/*
 * Fills the two injectable fields of ChangeReservationFragment, getReservations and
 * useCaseHandler, from Dagger providers. injectMembers takes one value from each provider per call
 * and hands it to the static setters, which can also be called directly with values that are
 * already built.
 */
package com.peldator.trost2.feature.counseling.chat.reservation;

import counseling.CounselingReservationUseCase;
import dagger.MembersInjector;
import scheduler.UseCaseHandler;
import javax.inject.Provider;

public final class ChangeReservationFragment_MembersInjector implements MembersInjector<ChangeReservationFragment> {
  private final Provider<CounselingReservationUseCase> getReservationsProvider;

  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  public ChangeReservationFragment_MembersInjector(
      Provider<CounselingReservationUseCase> getReservationsProvider,
      Provider<UseCaseHandler> useCaseHandlerProvider) {
    this.getReservationsProvider = getReservationsProvider;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
  }

  public static MembersInjector<ChangeReservationFragment> create(
      Provider<CounselingReservationUseCase> getReservationsProvider,
      Provider<UseCaseHandler> useCaseHandlerProvider) {
    return new ChangeReservationFragment_MembersInjector(getReservationsProvider, useCaseHandlerProvider);
  }

  @Override
  public void injectMembers(ChangeReservationFragment instance) {
    // The providers are asked again on every call, so whether the fragment receives a shared or a
    // fresh instance depends on how each provider is bound.
    injectGetReservations(instance, getReservationsProvider.get());
    injectUseCaseHandler(instance, useCaseHandlerProvider.get());
  }

  public static void injectGetReservations(ChangeReservationFragment instance,
      CounselingReservationUseCase getReservations) {
    // A plain field write that stores whatever value it is given, null included; the field must be
    // visible from this package.
    instance.getReservations = getReservations;
  }

  public static void injectUseCaseHandler(ChangeReservationFragment instance,
      UseCaseHandler useCaseHandler) {
    instance.useCaseHandler = useCaseHandler;
  }
}
