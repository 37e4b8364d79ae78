package com.peldator.trost2.feature.counseling.chat.reservation;

import counseling.CounselingReservationUseCase;
import dagger.MembersInjector;
import scheduler.UseCaseHandler;
import zc.a_2;

/**
 * Sets getReservations and useCaseHandler on the fragment by direct field assignment. Both fields
 * must stay visible to this package and keep these names.
 */
public final class ChangeReservationFragment_MembersInjector implements MembersInjector<ChangeReservationFragment> {
  private final a_2<CounselingReservationUseCase> getReservationsProvider;

  private final a_2<UseCaseHandler> useCaseHandlerProvider;

  public ChangeReservationFragment_MembersInjector(
      a_2<CounselingReservationUseCase> getReservationsProvider,
      a_2<UseCaseHandler> useCaseHandlerProvider) {
    this.getReservationsProvider = getReservationsProvider;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
  }

  public static MembersInjector<ChangeReservationFragment> create(
      a_2<CounselingReservationUseCase> getReservationsProvider,
      a_2<UseCaseHandler> useCaseHandlerProvider) {
    return new ChangeReservationFragment_MembersInjector(getReservationsProvider, useCaseHandlerProvider);
  }

  @Override
  public void injectMembers(ChangeReservationFragment instance) {
    // Each get() runs on every injectMembers call. getReservations is assigned before
    // useCaseHandler.
    injectGetReservations(instance, getReservationsProvider.get());
    injectUseCaseHandler(instance, useCaseHandlerProvider.get());
  }

  public static void injectGetReservations(ChangeReservationFragment instance,
      CounselingReservationUseCase getReservations) {
    instance.getReservations = getReservations;
  }

  public static void injectUseCaseHandler(ChangeReservationFragment instance,
      UseCaseHandler useCaseHandler) {
    instance.useCaseHandler = useCaseHandler;
  }
}
