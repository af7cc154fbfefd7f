# --- !Ups

CREATE TABLE search_index (kind TEXT NOT NULL, id TEXT NOT NULL, body TSVECTOR NOT NULL, PRIMARY KEY (kind, id));
CREATE INDEX search_index_body ON search_index USING GIN (body);

# --- !Downs

DROP TABLE search_index;
