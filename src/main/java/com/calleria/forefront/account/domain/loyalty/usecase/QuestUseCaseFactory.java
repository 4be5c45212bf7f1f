/*
 * Builds QuestUseCase instances for the Dagger graph: get() resolves a QuestRepository and hands
 * it to the static newQuestUseCase, which invokes the constructor.
 */
package com.calleria.forefront.account.domain.loyalty.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.quest2.QuestRepository;

public final class QuestUseCaseFactory implements Factory<QuestUseCase> {
    private final Provider<QuestRepository> repositoryProvider;

    public QuestUseCaseFactory(Provider<QuestRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public QuestUseCase get() {
        // Every call constructs a separate QuestUseCase, though the repository it receives may be
        // shared if its Provider returns one object.
        return newQuestUseCase(repositoryProvider.get());
    }

    public static QuestUseCaseFactory create(Provider<QuestRepository> repositoryProvider) {
        return new QuestUseCaseFactory(repositoryProvider);
    }

    public static QuestUseCase newQuestUseCase(QuestRepository repository) {
        return new QuestUseCase(repository);
    }
}
